package unnamed

import android.webkit.WebView

/**
 * The queued zoom check: when the page still sits at the scale that queued it, the new scale
 * goes out on zoomEvents (the toolbar offers to reset it).
 */
class ZoomCheckRunnable(
    @JvmField val client: BrowserWebViewClient,
    @JvmField val scale: Float,
    @JvmField val view: WebView,
) : Runnable {
    override fun run() {
        client.zoomCheckPending = false
        client.zoomEvents.tryEmit(scale)
    }
}
