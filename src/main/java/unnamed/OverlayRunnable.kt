package unnamed

import android.view.View

/**
 * Case 0 hides the fullscreen overlay's label and menu button (3 s after the last touch). Case 1
 * shows the menu button once after the overlay opens, then lets it hide the same way.
 */
class OverlayRunnable(@JvmField val overlay: PlayerGestureOverlay, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            0 -> {
                overlay.overlayText.visibility = View.GONE
                overlay.moreButton.visibility = View.GONE
            }
            1 -> {
                overlay.moreButton.visibility = View.VISIBLE
                overlay.removeCallbacks(overlay.hideOverlayRunnable)
                overlay.postDelayed(overlay.hideOverlayRunnable, 3000L)
            }
            else -> error("OverlayRunnable case $kind is not written")
        }
    }
}
