package unnamed

import android.view.View

/** Focus listeners of one view by name, all called in turn. */
class CompositeFocusListener(@JvmField val listeners: Map<String, View.OnFocusChangeListener>) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        for (listener in listeners.values) listener.onFocusChange(view, hasFocus)
    }
}
