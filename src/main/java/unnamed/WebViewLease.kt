package unnamed

import android.webkit.WebView

/** A WebView handed out by a WebViewPool for one tab (its view id). */
class WebViewLease(@JvmField val viewId: Int, private val view: WebView) {
    fun get(): WebView = view
}
