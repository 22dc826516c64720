package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Feeds a view's touches to a gesture detector without consuming them. */
class DetectorTouchListener(@JvmField val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return false
    }
}
