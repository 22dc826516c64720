package unnamed

import android.view.View
import android.widget.PopupMenu

/** Case 2: the fullscreen overlay's menu button offers playback speeds for the page's videos. */
class ViewClickAction(@JvmField val overlay: PlayerGestureOverlay, @JvmField val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind.toInt()) {
            2 -> {
                val host = overlay.host ?: return
                val menu = PopupMenu(view.context, view)
                PlayerGestureOverlay.SPEED_OPTIONS.forEachIndexed { index, speed ->
                    menu.menu.add(0, index, index, "${speed}×")
                }
                menu.setOnMenuItemClickListener { item ->
                    val speed = PlayerGestureOverlay.SPEED_OPTIONS[item.itemId]
                    (host.first as android.webkit.WebView).evaluateJavascript(
                        "document.querySelectorAll('video').forEach(function(v) { v.playbackRate = $speed; });",
                        null,
                    )
                    true
                }
                menu.show()
            }
            else -> error("ViewClickAction case $kind is not written")
        }
    }
}
