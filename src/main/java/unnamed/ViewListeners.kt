package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Several touch listeners on one view, by name: put replaces the named entry and keeps the
 * others. Every listener sees each event; the event counts as handled if one of them handles it.
 */
object ViewListeners {
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun put(view: View, key: String, listener: View.OnTouchListener) {
        val composite = view.getTag(TAG_KEY) as? CompositeTouchListener ?: CompositeTouchListener().also {
            view.setTag(TAG_KEY, it)
            view.setOnTouchListener(it)
        }
        composite.listeners[key] = listener
    }

    private class CompositeTouchListener : View.OnTouchListener {
        val listeners = LinkedHashMap<String, View.OnTouchListener>()

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            var handled = false
            for (listener in listeners.values.toList()) {
                if (listener.onTouch(view, event)) handled = true
            }
            return handled
        }
    }

    // A tag key in the application's id range that no layout uses.
    private const val TAG_KEY = 0x7f0affff
}
