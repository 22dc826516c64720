package unnamed

import android.net.Uri
import android.view.View
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A media stream a page hands to the player (HlsStreamCollector kind 1): its address, whether it is HLS, the page's title and the request headers. */
data class StreamRequest(val url: String, val isHls: Boolean, val title: String?, val headers: Map<String, String>?)

/** A tab session's event (HlsStreamCollector kind 0) is one of the browser's actions. */
typealias SessionEvent = BrowserAction

/** The window's custom view (a page's fullscreen video), as the presenter's viewState holds it. */
data class WindowViewState(val customView: View?)

/** Opens the player for a stream the browser hands over (the presenter's launcher); an incognito window records no history. */
class PlayerLauncher(private val presenter: BrowserPresenter) {
    fun play(url: String, mimeType: String?, title: String?, headers: Map<String, String>?) {
        val activity = presenter.activity ?: return
        activity.startActivity(PlayerIntents.create(activity, Uri.parse(url), mimeType, title, headers, !presenter.incognito))
    }
}

/** HlsStreamCollector's name for the tab's chrome client. */
fun WebViewController.chromeClient(): BrowserChromeClient = chromeClient

/** Keeps the presenter's viewState on the shown tab's fullscreen view (its gesture overlay) while the window is fullscreen. */
fun BrowserPresenter.followCustomView() {
    val fullscreen = tabs.fullscreen ?: return
    scope.launch {
        fullscreen.collect { shown ->
            viewState.update { it.copy(customView = if (shown) tabs.current()?.controller?.chromeClient?.containerHolder?.overlay else null) }
        }
    }
}
