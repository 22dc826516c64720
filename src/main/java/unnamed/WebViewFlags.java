package unnamed;

/**
 * Process-wide WebView switches. BrowserApp sets enabled from the current workspace's webViewFlag
 * in workspace processes; everywhere else it stays false.
 */
public final class WebViewFlags {
    public static boolean enabled;

    private WebViewFlags() {
    }
}
