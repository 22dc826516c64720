/*
 * Forwards every content change notification, delivered through the given handler, to the listener
 * channel as a Unit value, ignoring the self-change flag and the URI.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {

    public final Channel2 listener;

    public ContentChangeObserver(Channel2 listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.listener.send(Unit.INSTANCE);
    }
}
