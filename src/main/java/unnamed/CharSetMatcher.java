/*
 * Character predicate with two modes fixed by kind. Kind 0 holds the given characters as a sorted
 * array and matches a character found by binary search. Kind 1 wraps another v51 and returns the
 * opposite of that matcher's b. apply unboxes a Character and defers to b; c returns the wrapped
 * matcher in kind 1, and toString renders an anyOf or negate form.
 */
package unnamed;

import java.util.Arrays;

public class CharSetMatcher extends v51 {
   public final byte kind;
   public final Object operand;

   public CharSetMatcher(String chars) {
      super();
      this.kind = 0;
      this.operand = chars.toString().toCharArray();
      // Sorting is what makes the binarySearch in b valid; e.g. "cab" is stored as [a, b, c], and
      // duplicates still match.
      Arrays.sort((char[]) this.operand);
   }

   public CharSetMatcher(v51 matcher) {
      super();
      this.kind = 1;
      this.operand = matcher;
   }

   @Override
   public final boolean apply(Object o) {
      switch (this.kind) {
         case 0:
            return this.b((Character) o);
         default:
            return this.b((Character) o);
      }
   }

   @Override
   public final boolean b(char c) {
      byte kind = this.kind;
      boolean found = true;
      Object operand = this.operand;
      switch (kind) {
         case 0:
            return Arrays.binarySearch((char[]) operand, c) < 0 ? false : found;
         default:
            return !((v51) operand).b(c);
      }
   }

   @Override
   public v51 c() {
      switch (this.kind) {
         case 1:
            return (v51) this.operand;
         default:
            return super.c();
      }
   }

   @Override
   public final String toString() {
      byte kind = this.kind;
      Object operand = this.operand;
      switch (kind) {
         case 0: {
            StringBuilder builder = new StringBuilder("CharMatcher.anyOf(\"");
            char[] chars = (char[]) operand;
            for (char c : chars) {
               builder.append(v51.d(c));
            }
            return builder.append("\")").toString();
         }
         default:
            return (v51) operand + ".negate()";
      }
   }
}
