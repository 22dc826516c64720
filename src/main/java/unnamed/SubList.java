/*
 * View over the source's positions from startIndex to endIndex, holding endIndex - startIndex
 * items. The constructor ends by throwing on a negative start or end, or on an end below the
 * start. a keeps the first count items and b drops them, both by building a new SubList over the
 * same source.
 */
package unnamed;

import java.util.Iterator;

public final class SubList implements tk6, jc2 {
   public final tk6 source;
   public final int startIndex;
   public final int endIndex;

   public SubList(tk6 source, int startIndex, int endIndex) {
      source.getClass();
      this.source = source;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      if (startIndex < 0) {
         Checks2.e(HashCombiner.g(startIndex, "startIndex should be non-negative, but is "));
         throw null;
      }
      if (endIndex < 0) {
         Checks2.e(HashCombiner.g(endIndex, "endIndex should be non-negative, but is "));
         throw null;
      }
      if (endIndex < startIndex) {
         Checks2.e(HashCombiner.f(endIndex, startIndex, "endIndex should be not less than startIndex, but was ", " < "));
         throw null;
      }
   }

   @Override
   public final tk6 a(int count) {
      int endIndex = this.endIndex;
      int startIndex = this.startIndex;
      // Example: range 2..7 holds 5 items; a(3) gives 2..5, and a(5) or more returns this
      // instance.
      if (count >= endIndex - startIndex) {
         return this;
      }
      return new SubList(this.source, startIndex, count + startIndex);
   }

   @Override
   public final tk6 b(int count) {
      int endIndex = this.endIndex;
      int startIndex = this.startIndex;
      // Example: b(2) on 2..7 gives 4..7; dropping 5 or more returns mh2.a.
      if (count >= endIndex - startIndex) {
         return mh2.a;
      }
      return new SubList(this.source, startIndex + count, endIndex);
   }

   @Override
   public final Iterator iterator() {
      return new t63(this);
   }
}
