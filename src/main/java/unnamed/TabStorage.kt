package unnamed

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap

/** Saved WebView states of the open tabs, by view id, for the session. */
class TabStorage {
    private val states = ConcurrentHashMap<Int, Bundle>()

    fun put(viewId: Int, state: Bundle) {
        states[viewId] = state
    }

    fun get(viewId: Int): Bundle? = states[viewId]

    fun ids(): Set<Int> = states.keys.toSet()

    fun delete(viewId: Int) {
        states.remove(viewId)
    }
}
