package unnamed

import android.view.ViewGroup
import android.webkit.WebView

/**
 * The screen area tabs' WebViews are shown in: the container, the views by id, which one is
 * shown (show(container, -1) shows none) and the long-press route to the context menu.
 */
interface WebViewHost {
    val container: ViewGroup
    val webViews: MutableMap<Int, WebView>
    val decorator: WebViewDecorator

    fun show(container: ViewGroup, viewId: Int)

    fun onLongPress(viewId: Int)
}
