/*
 * Decides whether a FrameLayout can be clipped to its outline for the current shape c and bounds
 * d, and records the corner radius to use. The constructor installs ClipOutlineProvider on the
 * view. Each call to a recomputes cornerRadius and outlineClipSupported and may widen d. It then
 * turns outline clipping on only when b() is false, and invalidates either the view or its
 * outline.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

public final class OutlineClipper extends ClipShape {

    public boolean outlineClipSupported = false;
    public float cornerRadius = 0.0f;

    public OutlineClipper(FrameLayout frameLayout) {
        setupOutlineProvider(frameLayout);
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(this, (byte) 1));
    }

    @Override
    public final void a(FrameLayout frameLayout) {
        boolean supported = false;
        ShapeAppearance shapeAppearance = this.c;
        if (shapeAppearance != null && this.d != null) {
            this.cornerRadius = shapeAppearance.f.a(this.d);
        } else {
            this.cornerRadius = 0.0f;
        }
        // Shapes that c.l accepts for d need no change and keep the radius taken from c.f.
        boolean roundRect = !this.d.isEmpty() && this.c != null && this.c.l(this.d);
        if (roundRect) {
            supported = true;
        } else if (!this.d.isEmpty() && this.c != null && b && !this.c.l(this.d)) {
            ShapeAppearance shapeAppearance2 = this.c;
            // Otherwise one flat side can still be handled, but only when flag b is set and all
            // four corners are ib6.
            if ((shapeAppearance2.a instanceof ib6) && (shapeAppearance2.b instanceof ib6) && (shapeAppearance2.d instanceof ib6) && (shapeAppearance2.c instanceof ib6)) {
                float topLeft = shapeAppearance2.e.a(this.d);
                float topRight = this.c.f.a(this.d);
                float bottomLeft = this.c.h.a(this.d);
                float bottomRight = this.c.g.a(this.d);
                // Push a flat edge out of the bounds so the remaining corners form a round rect.
                if (topLeft == 0.0f && bottomLeft == 0.0f && topRight == bottomRight) {
                    RectF bounds = this.d;
                    // Example: bounds 0..100 wide with left corners 0 and right corners 8. The
                    // left edge moves to -8, so the rounded left corners fall outside the view and
                    // its visible left side stays flat. The bounds d are changed in place.
                    bounds.set(bounds.left - topRight, bounds.top, bounds.right, bounds.bottom);
                    this.cornerRadius = topRight;
                    supported = true;
                } else if (topLeft == 0.0f && topRight == 0.0f && bottomLeft == bottomRight) {
                    RectF bounds = this.d;
                    bounds.set(bounds.left, bounds.top - bottomLeft, bounds.right, bounds.bottom);
                    this.cornerRadius = bottomLeft;
                    supported = true;
                } else if (topRight == 0.0f && bottomRight == 0.0f && topLeft == bottomLeft) {
                    RectF bounds = this.d;
                    bounds.set(bounds.left, bounds.top, bounds.right + topLeft, bounds.bottom);
                    this.cornerRadius = topLeft;
                    supported = true;
                } else if (bottomLeft == 0.0f && bottomRight == 0.0f && topLeft == topRight) {
                    RectF bounds = this.d;
                    bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + topLeft);
                    this.cornerRadius = topLeft;
                    supported = true;
                }
            }
        }
        this.outlineClipSupported = supported;
        // b() is true when no shape was supported or static flag a is set. In that case outline
        // clipping is off, and the whole view is invalidated instead of just its outline.
        frameLayout.setClipToOutline(!b());
        if (b()) {
            frameLayout.invalidate();
        } else {
            frameLayout.invalidateOutline();
        }
    }

    @Override
    public final boolean b() {
        return !this.outlineClipSupported || a;
    }
}
