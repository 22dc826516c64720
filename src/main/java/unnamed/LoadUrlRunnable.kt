package unnamed

import android.webkit.WebView

/**
 * A load posted after the current WebView callback: case 0 the rewritten URL of a cancelled
 * navigation, case 1 the http URL after a failed https upgrade.
 */
class LoadUrlRunnable(
    @JvmField val view: WebView,
    @JvmField val url: String,
    client: BrowserWebViewClient,
    @JvmField val kind: Byte,
) : Runnable {
    override fun run() {
        view.loadUrl(url)
    }
}
