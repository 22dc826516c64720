package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.hypot

/**
 * Feeds a view's touches to its gesture detector (the toolbar's fling toggle) and calls
 * onToggle for a two-finger tap. It never consumes the touch, so the page still gets it.
 */
class ToggleTouchListener(context: Context, @JvmField val detector: GestureDetector) : View.OnTouchListener {
    @JvmField
    var onToggle: (() -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var moved = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) { downX = event.x; downY = event.y; moved = false }
        if (event.actionMasked == MotionEvent.ACTION_MOVE && hypot(event.x - downX, event.y - downY) > touchSlop) moved = true
        // A tap is lifted before a long press and without moving: a pinch or a two-finger scroll is none.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount == 2 && !moved &&
            event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()) {
            onToggle?.invoke()
        }
        return false
    }
}
