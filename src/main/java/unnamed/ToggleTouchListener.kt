package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Feeds a view's touches to its gesture detector (the toolbar's fling toggle) and calls
 * onToggle for a two-finger tap. It never consumes the touch, so the page still gets it.
 */
class ToggleTouchListener(context: Context, @JvmField val detector: GestureDetector) : View.OnTouchListener {
    @JvmField
    var onToggle: (() -> Unit)? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount == 2) {
            onToggle?.invoke()
        }
        return false
    }
}
