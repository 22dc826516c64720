/*
 * Runs one of two touch actions on a target, picked by kind. Kind 0 keeps the view's parent from
 * intercepting touches. Any other kind, when the view is enabled, not long-clickable and the
 * target allows it, sends the view a cancel event and marks the long press as triggered.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable
{
    public final byte kind;
    public final TouchTarget target;

    @Override
    public final void run() {
        final byte kind = this.kind;
        final TouchTarget target = this.target;
        switch (kind) {
            case 0: {
                final ViewParent parent = target.view.getParent();
                // A detached view has no parent, so the request is skipped then.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                // prepare runs before the checks for every non-zero kind.
                target.prepare();
                final View view = target.view;
                if (view.isEnabled() && !view.isLongClickable() && target.canLongPress()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL, so the view drops its pending press state
                    final MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(event);
                    event.recycle();
                    // Set only after the cancel event has been delivered and recycled.
                    target.longPressTriggered = true;
                }
                return;
            }
        }
    }

    public LongPressRunnable(final TouchTarget target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
