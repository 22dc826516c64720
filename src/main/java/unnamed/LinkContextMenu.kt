package unnamed

import android.webkit.WebView

/**
 * A long-pressed link or image: show calls onLongPress, which tells the pager; the pager's
 * callback reads the hit from the WebView (a link opens in a new tab).
 */
class LinkContextMenu(
    view: WebView,
    decorator: WebViewDecorator,
    private val onLongPress: () -> Unit,
) {
    fun show(result: WebView.HitTestResult) {
        onLongPress()
    }
}
