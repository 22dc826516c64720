/*
 * One layout listener class with four behaviours chosen by kind. Kind 0 fits a floating action
 * button to a BottomAppBar through its Behavior: it copies the button's height and corner size
 * into the bar and sets the button's margins. Kind 1 sizes and places a SearchView's dropdown
 * against an anchor view. Kind 2 reads the target view's visibility and does nothing with it.
 * Every other kind records v's on-screen x and window frame in an AnchoredPopup.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.zenveria.app.global.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBar$Behavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final byte kind;
    public final Object target;

    public LayoutChangeListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This form always takes kind 2 and keeps only view; owner is not stored.
     */
    public LayoutChangeListener(TooltipOwner owner, View view) {
        this.kind = (byte) 2;
        this.target = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte kind = this.kind;
        // Starts at 1 so an RTL SearchView keeps it; kind 1 resets it to 0 for any other
        // direction.
        int layoutDirection = 1;
        int iconPadding = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                BottomAppBar$Behavior behavior = (BottomAppBar$Behavior) target;
                Rect rect = behavior.t0;
                BottomAppBar bottomAppBar = (BottomAppBar) behavior.u0.get();
                // When the bar read through behavior.u0 is null, the listener unregisters itself
                // from v, so it will not fire again.
                if (bottomAppBar == null) {
                    v.removeOnLayoutChangeListener(this);
                    return;
                }
                int fabOffset = bottomAppBar.b1;
                BarShapeDrawable background = bottomAppBar.X0;
                // Only FloatingActionButton and ExtendedFloatingActionButton are handled; any
                // other view loses this listener.
                if (!(v instanceof FloatingActionButton) && !(v instanceof ExtendedFloatingActionButton)) {
                    v.removeOnLayoutChangeListener(this);
                    return;
                }
                int height = v.getHeight();
                if (v instanceof FloatingActionButton) {
                    FloatingActionButton floatingActionButton = (FloatingActionButton) v;
                    floatingActionButton.f(rect);
                    // For a FloatingActionButton the height comes from rect after f(rect), not
                    // from v.getHeight().
                    height = rect.height();
                    // Height and corner size are each written back and background invalidated only
                    // when the value changed, so an unchanged layout triggers no invalidation
                    // here.
                    if (height != bottomAppBar.I().j1) {
                        bottomAppBar.I().j1 = height;
                        background.invalidateSelf();
                    }
                    ShapeAppearance shapeAppearance = floatingActionButton.e().a;
                    shapeAppearance.getClass();
                    float cornerSize = shapeAppearance.e.a(new RectF(rect));
                    if (cornerSize != bottomAppBar.I().m1) {
                        bottomAppBar.I().m1 = cornerSize;
                        background.invalidateSelf();
                    }
                }
                AnchoredLayoutParams params = (AnchoredLayoutParams) v.getLayoutParams();
                // Margins are set only while behavior.v0 is 0; bottomAppBar.L() still runs either
                // way.
                if (behavior.v0 == 0) {
                    if (bottomAppBar.a1 == 1) {
                        // Half the gap between measured and used height, for example measured 56
                        // and height 40 gives 8, which is taken off the dimension before l1 is
                        // added.
                        int inset = (v.getMeasuredHeight() - height) / 2;
                        int dimensionPixelOffset = (bottomAppBar.getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fab_bottom_margin) - inset) + bottomAppBar.l1;
                        ((ViewGroup.MarginLayoutParams) params).bottomMargin = dimensionPixelOffset;
                    }
                    int leftInset = bottomAppBar.n1;
                    ((ViewGroup.MarginLayoutParams) params).leftMargin = leftInset;
                    int rightInset = bottomAppBar.m1;
                    ((ViewGroup.MarginLayoutParams) params).rightMargin = rightInset;
                    int direction = v.getLayoutDirection();
                    int offset = fabOffset;
                    // Direction 1 is View.LAYOUT_DIRECTION_RTL, so in RTL fabOffset is added to
                    // the left margin; otherwise the right margin becomes rightInset plus
                    // fabOffset, as with 16 and 24 giving 40.
                    if (direction == 1) {
                        ((ViewGroup.MarginLayoutParams) params).leftMargin += offset;
                    } else {
                        ((ViewGroup.MarginLayoutParams) params).rightMargin = rightInset + offset;
                    }
                }
                bottomAppBar.L();
                return;
            case 1:
                SearchView searchView = (SearchView) target;
                AutoCompleteTextView autoCompleteTextView = searchView.x0;
                View anchor = searchView.F0;
                // With an anchor width of 1 or less nothing is changed.
                if (anchor.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.z0.getPaddingLeft();
                    Rect padding = new Rect();
                    boolean layoutFlag = ViewFlags.layoutFlag;
                    if (searchView.getLayoutDirection() != 1) {
                        layoutDirection = 0;
                    }
                    // iconPadding stays 0 unless O0 is set, when it is the icon width plus the
                    // text's left padding.
                    if (searchView.O0) {
                        iconPadding = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                    }
                    autoCompleteTextView.getDropDownBackground().getPadding(padding);
                    int paddingStart = padding.left;
                    // RTL moves the dropdown left by the background's left padding. LTR uses
                    // paddingLeft minus that padding and iconPadding, for example 16 − (8 + 0) =
                    // 8.
                    if (layoutDirection != 0) {
                        autoCompleteTextView.setDropDownHorizontalOffset(-paddingStart);
                    } else {
                        autoCompleteTextView.setDropDownHorizontalOffset(paddingLeft - (paddingStart + iconPadding));
                    }
                    // Width is the anchor width plus both background paddings and iconPadding,
                    // less paddingLeft, for example 300 + 8 + 8 + 0 − 16 = 300.
                    autoCompleteTextView.setDropDownWidth((anchor.getWidth() + padding.left + padding.right + iconPadding) - paddingLeft);
                    return;
                }
                return;
            // Reads the target's visibility and discards the value.
            case 2:
                ((View) target).getVisibility();
                return;
            default:
                AnchoredPopup popup = (AnchoredPopup) target;
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // Only the x coordinate of v's screen position is kept; visibleFrame is then
                // filled with the window's visible display frame.
                popup.anchorX = location[0];
                v.getWindowVisibleDisplayFrame(popup.visibleFrame);
                return;
        }
    }
}
