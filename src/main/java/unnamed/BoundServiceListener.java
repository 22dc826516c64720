/*
 * Adapts a ServiceConnection to a single callback: each connect event runs the stored callback
 * with no arguments, and disconnect events are ignored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceListener implements ServiceConnection {

    public final ConnectionCallback callback;

    public BoundServiceListener(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.callback.call();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
