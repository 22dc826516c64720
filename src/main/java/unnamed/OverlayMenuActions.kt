package unnamed

import android.webkit.WebView
import android.widget.PopupMenu
import android.widget.PopupWindow

/** The speed row of the fullscreen video's menu (case 0): the speeds to choose for the page's videos, the current one checked. */
class SpeedClickListener(@JvmField val overlay: PlayerGestureOverlay, @JvmField val speed: Float, @JvmField val kind: Byte) : Action<Unit> {
    override fun execute() {
        val host = overlay.host ?: return
        val menu = PopupMenu(overlay.context, overlay.moreButton)
        PlayerGestureOverlay.SPEED_OPTIONS.forEachIndexed { index, option ->
            menu.menu.add(0, index, index, "${option}×").isChecked = option == speed
        }
        menu.menu.setGroupCheckable(0, true, true)
        menu.setOnMenuItemClickListener { item ->
            val chosen = PlayerGestureOverlay.SPEED_OPTIONS[item.itemId]
            (host.first as WebView).evaluateJavascript(
                "document.querySelectorAll('video').forEach(function(v) { v.playbackRate = $chosen; });",
                null,
            )
            true
        }
        menu.show()
    }
}

/**
 * "Open in player" of the fullscreen video's menu (case 4): the page's sniffed stream (a stream
 * before a video, VideoUrlResolver.selectBestCandidate) goes to the tab's stream requests, which
 * HlsStreamCollector hands to the player. Nothing sniffed, nothing opens.
 */
class OpenPlayerClickListener(@JvmField val bridge: AppBridge, @JvmField val overlay: PlayerGestureOverlay, @JvmField val kind: Byte) : Action<Unit> {
    override fun execute() {
        val webView = bridge.first as WebView
        val client = webView.webViewClient as? BrowserWebViewClient ?: return
        val chrome = webView.webChromeClient as? BrowserChromeClient ?: return
        @Suppress("UNCHECKED_CAST")
        val media = VideoUrlResolver.selectBestCandidate(client.mediaCandidates.value as List<MediaCandidate>) ?: return
        val isHls = media.isStream() && media.urlPath().endsWith(".m3u8", ignoreCase = true)
        chrome.streamRequests.tryEmit(StreamRequest(media.url, isHls, webView.title, CommonUtils.requestHeaders(webView.context, media.url, webView.url)))
    }
}

/** The fullscreen menu closed (case 0): the overlay's more button hides 3 s later, as after a touch. */
class DismissListener(@JvmField val overlay: PlayerGestureOverlay, @JvmField val kind: Byte) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        overlay.removeCallbacks(overlay.hideOverlayRunnable)
        overlay.postDelayed(overlay.hideOverlayRunnable, 3000L)
    }
}
