package unnamed

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap

/** Saved WebView states of the open tabs, by view id, for the session (nothing in the build saves one yet). */
class TabStorage {
    private val states = ConcurrentHashMap<Int, Bundle>()

    fun ids(): Set<Int> = states.keys.toSet()

    fun delete(viewId: Int) {
        states.remove(viewId)
    }
}
