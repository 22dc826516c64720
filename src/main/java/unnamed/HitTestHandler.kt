package unnamed

import android.webkit.WebView

/** Opens the link menu for long presses on links and images; other hits are left to the page. */
class HitTestHandler(@JvmField val menu: LinkContextMenu) {
    fun handle(result: WebView.HitTestResult?) {
        when (result?.type) {
            WebView.HitTestResult.SRC_ANCHOR_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE,
            WebView.HitTestResult.IMAGE_TYPE -> menu.show(result)
            else -> Unit
        }
    }
}
