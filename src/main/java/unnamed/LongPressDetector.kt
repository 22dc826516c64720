package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView

/** On a long press, hands the WebView's hit test (what is under the finger) to the handler. */
class LongPressDetector(@JvmField val handler: HitTestHandler, @JvmField val view: WebView) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        handler.handle(view.hitTestResult)
    }
}
