/*
 * Corner size equal to an inner nm1 size plus a fixed offset, never below zero. The constructor
 * collapses chains of OffsetCornerSize, so inner is never itself one, and equals and hashCode work
 * on the flattened inner and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements nm1 {
   public final nm1 inner;
   public final float offset;

   public OffsetCornerSize(float offset, nm1 inner) {
      nm1 base = inner;
      float total = offset;

      // Flattens nested offsets into one adjustment of the innermost size
      while(base instanceof OffsetCornerSize) {
         total += ((OffsetCornerSize)base).offset;
         base = ((OffsetCornerSize)base).inner;
      }

      // Example: offset 2 wrapped around an inner offset of 3 on size s ends with base s and total
      // 5.
      this.inner = base;
      this.offset = total;
   }

   @Override
   public final float a(RectF bounds) {
      // Negative sums clamp to zero: an inner 4 with offset -6 gives 0, not -2.
      return Math.max(0.0F, this.inner.a(bounds) + this.offset);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if (this != other) {
         if (other instanceof OffsetCornerSize) {
            OffsetCornerSize size = (OffsetCornerSize)other;
            // Two sizes built from different nestings are equal when they flatten to the same
            // inner and total.
            if (!(this.inner.equals(size.inner) && this.offset == size.offset)) {
               equal = false;
            }

            result = equal;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[2];
      Float boxedOffset = this.offset;
      values[0] = this.inner;
      values[1] = boxedOffset;
      return Arrays.hashCode(values);
   }
}
