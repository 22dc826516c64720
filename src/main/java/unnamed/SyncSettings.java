package unnamed;

import android.content.Context;

/**
 * Whether background sync is switched on (prefs "sync", key "enabled"; off until the user turns
 * it on). No screen in the build turns it on yet.
 */
public final class SyncSettings {
    private SyncSettings() {
    }

    public static boolean isSyncEnabled(Context context) {
        return context.getSharedPreferences("sync", Context.MODE_PRIVATE).getBoolean("enabled", false);
    }
}
