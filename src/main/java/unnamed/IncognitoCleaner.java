package unnamed;

import android.webkit.WebView;

/**
 * Incognito process start-up. BrowserApp has just deleted app_webview_incognito; pointing this
 * process's WebView at that directory makes every private session start with no cookies, cache
 * or storage, and keeps it apart from the main profile. Must run before any WebView exists
 * (API 28+, as BrowserApp's branch ensures).
 */
public final class IncognitoCleaner {
    private IncognitoCleaner() {
    }

    public static void clean() {
        WebView.setDataDirectorySuffix("incognito");
    }
}
