package unnamed

import android.webkit.WebView

/**
 * The queued zoom check: the scale that queued it goes out on zoomEvents (the toolbar offers to
 * reset it), and the next scale change may queue a check again.
 */
class ZoomCheckRunnable(
    @JvmField val client: BrowserWebViewClient,
    @JvmField val scale: Float,
    view: WebView,
) : Runnable {
    override fun run() {
        client.zoomCheckPending = false
        client.zoomEvents.tryEmit(scale)
    }
}
