package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * The workspace ("space") the app runs in. A space switch stores the target id and restarts the
 * app, so the id is read from storage in BrowserApp.attachBaseContext, before any wrapping.
 * Storage: the SharedPreferences file {@link #PREFERENCES} (shared by all spaces), key
 * {@link #KEY}; no value means the main space.
 */
public final class CurrentWorkspaceId {
    public static final String PREFERENCES = "current_workspace";
    public static final String KEY = "id";

    /**
     * Preference files that SpaceContext keeps app-wide instead of per space: app language, the
     * privacy consent, the one-time prompts, the recovery backup (it covers every space),
     * analytics ids and the usage switch, and the current-space record itself.
     */
    public static final Set<String> GLOBAL_PREFERENCE_NAMES = Set.of(
            PREFERENCES, "app_language", "privacy_consent", "prompts", "recovery", "analytics",
            "usage_stats");

    private CurrentWorkspaceId() {
    }

    /** The current space id, or null for the main space. A blank value counts as none. */
    public static String read(Context context) {
        String id = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null);
        return id == null || id.trim().isEmpty() ? null : id;
    }

    /**
     * The context an activity runs in: the current space's (its files, databases and preferences
     * under spaces/<id>), as BrowserApp wraps the application's; the context itself in the main
     * space.
     */
    public static Context wrap(Context base) {
        String id = read(base);
        return id != null ? new SpaceContext(base, id) : base;
    }

    /**
     * Stores the space the app opens in from its next start (a space switch restarts the app).
     * commit(), not apply(): the restart ends this process right after, and the new process reads
     * the value in attachBaseContext.
     */
    public static void set(Context context, String id) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, id).commit();
    }

    /**
     * WebView data directory suffix for a space; WebView puts it at app_webview_<suffix>. A
     * suffix may not contain a path separator, so everything outside [A-Za-z0-9_-] becomes '_'
     * (backups read the same folder name, app_webview_ + the sanitized id).
     */
    public static String dataDirectorySuffix(String id) {
        StringBuilder suffix = new StringBuilder(id.length());
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-';
            suffix.append(allowed ? c : '_');
        }
        return suffix.toString();
    }
}
