package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * The browser screen's tab area: it makes the tabs' WebViews (as their WebViewPool), keeps them
 * by view id and shows one at a time in frame. Hidden tabs stay attached but GONE, unless
 * detachHidden asks to take them out of the frame. host is the activity menus open in. A long
 * press on a link goes to callback with the tab's view id.
 */
class TabPager(
    @JvmField val frame: FrameLayout,
    host: Any?,
    @JvmField val detachHidden: Boolean,
) : WebViewHost, WebViewPool {
    override val container: ViewGroup
        get() = frame

    override val webViews: MutableMap<Int, WebView> = HashMap()

    override val decorator = WebViewDecorator(true).also { it.host = host }

    @JvmField
    var callback: Callback2? = null

    /** Makes the tab's WebView; must run on the main thread, as every WebView call does. */
    override suspend fun acquire(viewId: Int): WebViewLease {
        // The long screenshot (PageExport) draws a page's whole document, not only the part on screen.
        WebView.enableSlowWholeDocumentDraw()
        val view = WebView(frame.context)
        webViews[viewId] = view
        return WebViewLease(viewId, view)
    }

    override fun release(lease: WebViewLease) {
        if (webViews[lease.viewId] === lease.get()) webViews.remove(lease.viewId)
    }

    /** Every open tab keeps its WebView here, so no lease is taken back for another tab. */
    override fun activate(lease: WebViewLease) {
    }

    /**
     * Shows the tab's view and hides the others. Views of released tabs (no longer in webViews)
     * leave the container here.
     */
    override fun show(container: ViewGroup, viewId: Int) {
        for (i in container.childCount - 1 downTo 0) {
            val child = container.getChildAt(i) as? WebView ?: continue
            when {
                webViews[child.id] !== child -> container.removeViewAt(i)
                child.id == viewId -> child.visibility = View.VISIBLE
                detachHidden -> container.removeViewAt(i)
                else -> child.visibility = View.GONE
            }
        }
    }

    override fun onLongPress(viewId: Int) {
        callback?.invoke(viewId)
    }
}
