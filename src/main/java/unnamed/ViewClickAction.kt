package unnamed

import android.view.View
import android.webkit.WebView

/** Case 2: the fullscreen overlay's more button reads the page video's speed and shows the overlay's menu (OverlayMenuLambda). */
class ViewClickAction(@JvmField val overlay: PlayerGestureOverlay, @JvmField val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind.toInt()) {
            2 -> {
                val host = overlay.host ?: return
                (host.first as WebView).evaluateJavascript(
                    "(function() { var v = document.querySelector('video'); return v ? v.playbackRate : 1; })()",
                ) { value -> OverlayMenuLambda(overlay, host).invoke(value?.toFloatOrNull() ?: 1f) }
            }
            else -> error("ViewClickAction case $kind is not written")
        }
    }
}
