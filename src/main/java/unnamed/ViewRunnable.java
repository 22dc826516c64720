package unnamed;

import android.view.View;

/**
 * Kind 4: the edge swipe arrow has faded out, so it leaves the layout.
 */
public final class ViewRunnable implements Runnable {
    public final EdgeSwipeLayout layout;
    public final byte kind;

    public ViewRunnable(EdgeSwipeLayout layout, byte kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void run() {
        layout.arrowView.setVisibility(View.GONE);
    }
}
