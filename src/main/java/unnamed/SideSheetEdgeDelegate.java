/*
 * Supplies side-specific geometry and drag rules for a SideSheetBehavior. Every method switches on
 * edge and reads the behavior's p0, q0, r0, s0 and t0 fields, so one class serves both sides.
 * Results combine these fields with the view, layout params or velocities passed in.
 * getExpandedOffset and getHiddenOffset define the range the sheet moves in; getMinViewPosition,
 * isReleasedCloseToOuterEdge and calculateSlideOffset build on them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Edge logic of a side sheet: {@code edge} 0 is a sheet on the left edge, any other value one on the right edge. */
public final class SideSheetEdgeDelegate extends EdgeDelegate {
    public final byte edge;
    public final SideSheetBehavior behavior;

    public SideSheetEdgeDelegate(SideSheetBehavior sideSheetBehavior, byte edge) {
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getOuterEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Returns the same margin as getEdgeMargin for each side.
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // Left edge: s0 + t0, never below 0. s0 = -20 and t0 = 8 give 0.
                return Math.max(0, sideSheetBehavior.s0 + sideSheetBehavior.t0);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                // Right edge: r0 - q0 - t0, never below 0. r0 = 1080, q0 = 300 and t0 = 16 give
                // 764.
                return Math.max(0, (sideSheetBehavior2.r0 - sideSheetBehavior2.q0) - sideSheetBehavior2.t0);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // With q0 = 300 and t0 = 16 a left sheet hides at -316, while a right sheet hides
                // at r0.
                return (-sideSheetBehavior.q0) - sideSheetBehavior.t0;
            default:
                return this.behavior.r0;
        }
    }

    @Override
    public final int getInnerEdge() {
        switch (this.edge) {
            case 0:
                return this.behavior.t0;
            default:
                return this.behavior.r0;
        }
    }

    @Override
    public final int getMinViewPosition() {
        switch (this.edge) {
            case 0:
                // A left sheet stops at -q0; a right sheet can't move further in than its expanded
                // offset.
                return -this.behavior.q0;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        switch (this.edge) {
            case 0:
                // The view's outer side is shifted by t0: outward for the left sheet and inward
                // for the right.
                return view.getRight() + this.behavior.t0;
            default:
                return view.getLeft() - this.behavior.t0;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getSheetEdge() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isExpandingOutwards(float f) {
        switch (this.edge) {
            case 0:
                // Positive velocity opens a left sheet, negative velocity a right one.
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final boolean isReleasedCloseToOuterEdge(View view) {
        switch (this.edge) {
            case 0:
                // With expanded 0 and hidden -316 the threshold is (0 - -316) / 2 = 158, compared
                // against the view's right side.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // The threshold lies midway between the expanded offset and r0: 764 and 1080 give
                // 922, compared against the view's left side.
                if (view.getLeft() > (getExpandedOffset() + this.behavior.r0) / 2) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean isSwipeSignificant(float f, float f2) {
        switch (this.edge) {
            case 0:
                // Both edges use the same test: the horizontal velocity f must be larger in size
                // than the vertical f2 and exceed 500.
                if (Math.abs(f) <= Math.abs(f2) || Math.abs(f) <= 500.0f) {
                    return false;
                }
                break;
            default:
                if (Math.abs(f) <= Math.abs(f2) || Math.abs(f) <= 500.0f) {
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public final boolean shouldHide(View view, float f) {
        switch (this.edge) {
            case 0:
                // Projects the view edge by the velocity times p0 and hides when the projection's
                // size is above 0.5. The left side is used for the left edge, the right side
                // otherwise.
                if (Math.abs((f * this.behavior.p0) + view.getLeft()) > 0.5f) {
                    return true;
                }
                break;
            default:
                if (Math.abs((f * this.behavior.p0) + view.getRight()) > 0.5f) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.edge) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override
    public final void updateEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.edge) {
            case 0:
                // Margins change only while i is at most r0. A right sheet gets r0 - i, so r0 =
                // 1080 and i = 1000 give 80; a left sheet takes i2 as given.
                if (i <= this.behavior.r0) {
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                if (i <= this.behavior.r0) {
                    SideSheetBehavior sideSheetBehavior = this.behavior;
                    marginLayoutParams.rightMargin = sideSheetBehavior.r0 - i;
                    return;
                }
                return;
        }
    }

    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float calculateSlideOffset(int i) {
        switch (this.edge) {
            case 0:
                float hiddenOffset = getHiddenOffset();
                // Maps the position onto 0 at hidden and 1 at expanded: with hidden -316 and
                // expanded 0, i = -158 gives 0.5.
                return (i - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            default:
                float f = this.behavior.r0;
                // Same scale measured inward from r0: with r0 = 1080 and expanded 764, i = 922
                // gives 158 / 316 = 0.5.
                return (f - i) / (f - getExpandedOffset());
        }
    }
}
