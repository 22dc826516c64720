package unnamed

import android.webkit.WebView

/**
 * The context menu for a long-pressed link or image. The menu itself is drawn by the browser
 * screen: show remembers what was pressed (lastHit) and calls onLongPress, which tells the pager.
 */
class LinkContextMenu(
    @JvmField val view: WebView,
    @JvmField val decorator: WebViewDecorator,
    private val onLongPress: () -> Unit,
) {
    @JvmField
    var lastHit: WebView.HitTestResult? = null

    fun show(result: WebView.HitTestResult) {
        lastHit = result
        onLongPress()
    }
}
