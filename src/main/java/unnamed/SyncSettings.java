package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether background sync is switched on (prefs "sync", key "enabled"; off until the user turns
 * it on), and the WebDAV account it syncs with (keys "url", "username", "password").
 */
public final class SyncSettings {
    private SyncSettings() {
    }

    public static boolean isSyncEnabled(Context context) {
        return context.getSharedPreferences("sync", Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    /** The account, or null while no server is set. */
    public static WebDavAccount account(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sync", Context.MODE_PRIVATE);
        String url = prefs.getString("url", null);
        if (url == null || url.isEmpty()) return null;
        return new WebDavAccount(url, prefs.getString("username", ""), prefs.getString("password", ""));
    }
}
