/*
 * Sets a ClipOutlineProvider, built with this instance and byte 2, as the outline provider of the
 * frame layout given to the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public final class ViewOutlineClipper extends ClipShape {
    public ViewOutlineClipper(final FrameLayout frameLayout) {
        applyClipOutline(frameLayout);
    }

    private void applyClipOutline(final View view) {
        final ViewOutlineProvider viewOutlineProvider = new ClipOutlineProvider(this, (byte) 2);
        view.setOutlineProvider(viewOutlineProvider);
    }
}
