/*
 * Wraps one string as an n80 value whose equality, hash and toString depend on that text alone.
 */
package unnamed;

public final class CodeText implements n80 {
   public final String text;

   public CodeText(String text) {
      // getClass() throws at construction when text is null.
      text.getClass();
      this.text = text;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (!(other instanceof CodeText)) {
            return false;
         }

         // Texts are compared with ku3.H, while hashCode uses String.hashCode.
         if (!ku3.H(this.text, ((CodeText)other).text)) {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.text.hashCode();
   }

   @Override
   public final String toString() {
      return FormatUtils.m("Code(text=", this.text, ")");
   }
}
