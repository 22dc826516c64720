/*
 * Registers a browser connection for a caller's Messenger binder on the owning
 * MediaBrowserServiceCompat. It drops any old j0 entry for that binder and looks in i0 for a
 * pending connection with the same pid, which can supply the package name and uid. The resulting
 * BrowserConnection is put into j0 under the binder and linked to the binder's death.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import java.util.Iterator;

public final class ServiceConnectionRunnable implements Runnable {
    public final ServiceBinder service;
    /**
     * Its messenger field is cast to Messenger in run, and that Messenger's binder is the key used
     * in j0.
     */
    public final DispatchStore messenger;
    public final int pid;
    public final String packageName;
    public final int uid;

    public ServiceConnectionRunnable(ServiceBinder service, DispatchStore callbacks, int pid, String packageName, int uid, Bundle rootHints) {
        this.service = service;
        this.messenger = callbacks;
        this.pid = pid;
        this.packageName = packageName;
        this.uid = uid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DispatchStore callbacks = this.messenger;
        IBinder iBinder = ((Messenger) callbacks.messenger).getBinder();
        ServiceBinder binder = this.service;
        ((MediaBrowserServiceCompat) binder.owner).j0.remove(iBinder);
        MediaBrowserServiceCompat mediaBrowserServiceCompat = (MediaBrowserServiceCompat) binder.owner;
        Iterator it = mediaBrowserServiceCompat.i0.iterator();
        BrowserConnection connection = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            BrowserConnection pending = (BrowserConnection) it.next();
            // Only the first pending entry with a matching pid is used; the loop breaks right
            // after it.
            if (pending.pid == this.pid) {
                // A pending connection supplies the caller details when none were passed in
                if (TextUtils.isEmpty(this.packageName) || this.uid <= 0) {
                    // Example: with packageName "" or uid 0 and a pending entry whose pid matches,
                    // the connection takes the pending package and uid; the pid is the same in
                    // both.
                    connection = new BrowserConnection(mediaBrowserServiceCompat, pending.packageName, pending.uid, pending.pid, callbacks);
                }
                // The matched pending entry is removed even when this runnable's own details were
                // used instead of its details.
                it.remove();
                break;
            }
        }
        // Covers both no pid match and a match where this runnable already had a package name and
        // a positive uid.
        if (connection == null) {
            connection = new BrowserConnection(mediaBrowserServiceCompat, this.packageName, this.uid, this.pid, callbacks);
        }
        mediaBrowserServiceCompat.j0.put(iBinder, connection);
        try {
            // The connection is registered as the binder's death recipient; if the binder is
            // already dead, the RemoteException is only logged and the j0 entry remains.
            iBinder.linkToDeath(connection, 0);
        } catch (RemoteException unused) {
            Logs.log("IBinder is already dead.");
        }
    }
}
