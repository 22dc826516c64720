package unnamed

import android.view.ViewGroup
import android.webkit.WebView

/**
 * A tab's WebView while the page shows a custom (fullscreen) view: the chrome client tells the
 * tab's fullscreen callback when one is shown or hidden.
 */
class CustomViewHandler(
    webView: WebView,
    container: () -> ViewGroup,
    private val onFullscreen: (Boolean) -> Unit,
) {
    fun onFullscreenChanged(shown: Boolean) {
        onFullscreen(shown)
    }
}
