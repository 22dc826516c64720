package unnamed;

import android.content.Context;

/**
 * Kind 15: the background sync of one profile ("main" or a workspace id), started from a browser
 * window's onStop when sync is on (SyncSettings).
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
        // The sync service client is not in the build; nothing can turn sync on yet.
        throw new IllegalStateException("SyncTask " + kind + " is not written yet");
    }
}
