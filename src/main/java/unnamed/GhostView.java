/*
 * Draws a target view from inside this view group while the target itself stays hidden. Attaching
 * tags the target with this ghost under R.id.ghost_view, adds preDrawListener and sets the target
 * to 4 (View.INVISIBLE) through yg8.c; detaching undoes those steps. onDraw applies transform and
 * draws the target as a child. setVisibility keeps the target's visibility opposite to the
 * ghost's, but only while the tag still names this ghost. d records the original parent and
 * sibling.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import com.zenveria.app.global.R;

public final class GhostView extends ViewGroup implements f73 {
   public static final int TAG_ID;
   public final rl1 preDrawListener = new rl1(this, (byte)1);
   public ViewGroup originalParent;
   public int savedVisibility;
   public View originalSibling;
   public final View ghostTarget;
   public Matrix transform;

   static {
      TAG_ID = 0;
   }

   public GhostView(View target) {
      super(target.getContext());
      this.ghostTarget = target;
      // A ViewGroup otherwise skips onDraw, and onDraw does all the drawing here.
      this.setWillNotDraw(false);
      // Without this, the target would be clipped to this group's bounds.
      this.setClipChildren(false);
      // 2 is View.LAYER_TYPE_HARDWARE, giving the ghost its own hardware layer.
      this.setLayerType(2, null);
   }

   @Override
   public final void d(View originalSibling, ViewGroup originalParent) {
      this.originalParent = originalParent;
      this.originalSibling = originalSibling;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      View target = this.ghostTarget;
      // setVisibility reads this tag to confirm the ghost is still the one on the target.
      target.setTag(R.id.ghost_view, this);
      target.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
      yg8.c(target, 4);
      // Invalidating the parent makes it redraw without the now hidden target.
      if (target.getParent() != null) {
         ((View)target.getParent()).invalidate();
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      View target = this.ghostTarget;
      // Undoes the attach steps, and super runs last, after the target is visible again.
      target.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
      yg8.c(target, 0);
      target.setTag(R.id.ghost_view, null);
      if (target.getParent() != null) {
         ((View)target.getParent()).invalidate();
      }

      super.onDetachedFromWindow();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Paired with the k15.u(canvas, false) call at the end of onDraw.
      k15.u(canvas, true);
      canvas.setMatrix(this.transform);
      View target = this.ghostTarget;
      // invalidate is ignored for a view that is not visible, so the target is set to 0 only for
      // that call and back to 4 before drawChild.
      yg8.c(target, 0);
      target.invalidate();
      yg8.c(target, 4);
      this.drawChild(canvas, target, this.getDrawingTime());
      k15.u(canvas, false);
   }

   /**
    * Nothing is laid out; onDraw positions the target through transform.
    */
   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   @Override
   public final void setVisibility(int visibility) {
      super.setVisibility(visibility);
      View target = this.ghostTarget;
      // The tag check stops a ghost that was replaced on the target from changing the target's
      // visibility.
      if ((GhostView) target.getTag(R.id.ghost_view) == this) {
         // The original view stays hidden while the ghost is visible
         yg8.c(target, visibility == 0 ? 4 : 0);
      }
   }
}
