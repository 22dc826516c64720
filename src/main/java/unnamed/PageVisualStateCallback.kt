package unnamed

import android.webkit.WebView

/**
 * Once the finished page is drawn, its scale becomes the client's initialScale, the reference
 * the zoom check measures later scale changes against.
 */
class PageVisualStateCallback(@JvmField val client: BrowserWebViewClient) : WebView.VisualStateCallback() {
    override fun onComplete(requestId: Long) {
        val view = client.webView ?: return
        @Suppress("DEPRECATION")
        client.initialScale = view.scale
    }
}
