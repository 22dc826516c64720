package unnamed;

import android.webkit.WebViewClient;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The error page shown for a failed main-frame load: the asset template, read once per process,
 * and the WebView error codes that get it (network-level failures; others keep the WebView's
 * own handling).
 */
public final class ErrorPages {
    public static String template;
    public static final Set<Integer> errorCodes = SetsKt.setOf(
            WebViewClient.ERROR_HOST_LOOKUP,
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_TIMEOUT,
            WebViewClient.ERROR_PROXY_AUTHENTICATION,
            WebViewClient.ERROR_UNKNOWN);

    private ErrorPages() {
    }
}
