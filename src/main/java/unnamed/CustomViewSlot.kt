package unnamed

import android.widget.FrameLayout

/**
 * The activity's full-screen container for a page's custom view (HTML5 video), with the gesture
 * overlay shown in it while a custom view is up.
 */
class CustomViewSlot(@JvmField val container: FrameLayout) {
    @JvmField
    var overlay: PlayerGestureOverlay? = null
}
