/*
 * Lays out a single child inset by the padding from paddingValues. The child is measured in the
 * constraints minus the padding. The result size is the child's size plus the padding, clamped to
 * the constraints, and the child is placed at the left and top insets.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class PaddingModifier extends ActionBase implements MeasuringNode {
   @NonNull
   public DimensionProvider paddingValues;

   @Override
   @NonNull
   public final LayoutResult measure(@NonNull MeasureContext measure, @NonNull MeasurableChild measurable, long constraints) {
      // Left and right depend on layout direction; top and bottom do not.
      float left = this.paddingValues.leftPadding(measure.getLayoutDirection());
      float top = this.paddingValues.topPadding();
      float right = this.paddingValues.rightPadding(measure.getLayoutDirection());
      float bottom = this.paddingValues.bottomPadding();
      // Negative padding on any side fails before anything is measured.
      boolean nonNegative = true & (FloatEquality.compare(left, 0.0F) >= 0) & (FloatEquality.compare(top, 0.0F) >= 0) & (FloatEquality.compare(right, 0.0F) >= 0) & (FloatEquality.compare(bottom, 0.0F) >= 0);
      if (!nonNegative) {
         ArgumentChecks.fail("Padding must be non-negative");
      }

      int leftPx = measure.toPx(left);
      int horizontal = measure.toPx(right) + leftPx;
      int topPx = measure.toPx(top);
      int vertical = measure.toPx(bottom) + topPx;
      PlacedChild placeable = measurable.measure(ConstraintMath.offset(-horizontal, -vertical, constraints));
      // With left and right both 8 px after toPx, a 100 px wide child gives 116 px, which is then
      // clamped to the width constraints.
      int width = ConstraintMath.constrainWidth(placeable.width + horizontal, constraints);
      int height = ConstraintMath.constrainHeight(placeable.height + vertical, constraints);
      return measure.layout(width, height, EmptyBody.INSTANCE, new PlaceAction(placeable, leftPx, topPx, (byte) 2));
   }
}
