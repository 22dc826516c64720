/*
 * Renders text in angle brackets when kind is 1, e.g. text "a" gives "<a>"; any other kind falls
 * back to Object's default class-and-hash string, ignoring text.
 */
package unnamed;

public final class Tagged {
   public final String text;
   public final byte kind;

   @Override
   public String toString() {
      String result;
      byte currentKind = this.kind;
      switch (currentKind) {
         case 1:
            StringBuilder builder = new StringBuilder();
            builder.append('<');
            builder.append(this.text);
            builder.append('>');
            result = builder.toString();
            break;
         default:
            result = super.toString();
      }

      return result;
   }

   public Tagged(String text, byte kind) {
      this.kind = kind;
      this.text = text;
   }
}
