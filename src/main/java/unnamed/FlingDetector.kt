package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/** Calls onFling for a fast vertical fling (over a quarter of the fastest fling the system allows). */
class FlingDetector(@JvmField val maxVelocity: Int) : GestureDetector.SimpleOnGestureListener() {
    @JvmField
    var onFling: (() -> Unit)? = null

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (abs(velocityY) > maxVelocity / 4f && abs(velocityY) > abs(velocityX)) {
            onFling?.invoke()
        }
        return false
    }
}
