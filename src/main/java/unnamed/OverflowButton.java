/*
 * Image button used as the overflow control of an ActionMenuPresenter. A click that no listener
 * consumed opens the presenter's overflow menu, and each frame change recentres the background's
 * touch hotspot. It reports that it needs no divider and is not temporary.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenveria.app.global.R;

public final class OverflowButton extends AppCompatImageView implements OverflowView {
    public final androidx.appcompat.widget.ActionMenuPresenter presenter;

    public OverflowButton(androidx.appcompat.widget.ActionMenuPresenter bVar, Context context) {
        super(context, null, R.attr.actionOverflowButtonStyle);
        presenter = bVar;
        setClickable(true);
        setFocusable(true);
        setVisibility(View.VISIBLE);
        setEnabled(true);
        // The tooltip uses whatever content description the style set, read once at construction.
        TooltipHelper.setTooltip(this, getContentDescription());
        OverflowTouchListener overflowTouchListener = new OverflowTouchListener(this, this, (byte) 1);
        setOnTouchListener(overflowTouchListener);
    }

    @Override // android.view.View
    public final boolean performClick() {
        // When super.performClick reports that a listener handled the click, the menu is not
        // opened; otherwise a click sound plays and the menu opens, and true is returned either
        // way.
        if (super.performClick()) {
            return true;
        } else {
            playSoundEffect(0);
            presenter.showOverflowMenu();
            return true;
        }
    }

    @Override
    public final boolean setFrame(int i, int i2, int i3, int i4) {
        boolean frame = super.setFrame(i, i2, i3, i4);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (drawable != null && background != null) {
            int width = getWidth();
            int height = getHeight();
            // Builds a square hotspot of side max(width, height) centred on the padded content;
            // e.g. 48x40 with left padding 8 gives centre (28, 20) and bounds (4, -4, 52, 44).
            int iMax = Math.max(width, height) / 2;
            int paddingLeft = (getPaddingLeft() - getPaddingRight()) + width;
            int paddingTop = (getPaddingTop() - getPaddingBottom()) + height;
            background.setHotspotBounds(
                    (paddingLeft / 2) - iMax,
                    (paddingTop / 2) - iMax,
                    (paddingLeft / 2) + iMax,
                    (paddingTop / 2) + iMax);
        }
        return frame;
    }

    @Override // unnamed.OverflowView
    public final boolean needsDivider() {
        return false;
    }

    @Override // unnamed.OverflowView
    public final boolean isTemporary() {
        return false;
    }
}
