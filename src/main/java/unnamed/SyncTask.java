package unnamed;

import android.content.Context;

/**
 * Kind 15: the background sync of one profile ("main" or a workspace id), started from a browser
 * window's onStop when sync is on (SyncSettings): the proxy manager's performSync on this thread.
 */
public final class SyncTask implements Runnable {
    public final Context context;
    public final String profile;
    public final byte kind;

    public SyncTask(Context context, String profile, byte kind) {
        this.context = context;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Syncer syncer = (Syncer) ComponentAccess.applicationComponent(context).eventBus.get();
        try {
            syncer.sync(profile, false);
        } catch (java.io.IOException | RuntimeException e) {
            android.util.Log.w("SyncTask", "Sync of " + profile + " failed", e);
        }
    }
}
