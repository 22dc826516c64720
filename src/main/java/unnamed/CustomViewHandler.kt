package unnamed

import android.view.ViewGroup
import android.webkit.WebView

/**
 * Ties a tab's WebView to the screen while the page shows a custom (fullscreen) view: the
 * container it belongs to and the tab's fullscreen callback.
 */
class CustomViewHandler(
    @JvmField val webView: WebView,
    private val container: () -> ViewGroup,
    private val onFullscreen: (Boolean) -> Unit,
) {
    fun container(): ViewGroup = container.invoke()

    fun onFullscreenChanged(shown: Boolean) {
        onFullscreen(shown)
    }
}
