package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Counts the tabs that have a saved state; refresh recounts after a tab is closed. */
class TabActivityTracker(@JvmField val storage: TabStorage, @JvmField val scope: CoroutineScope) {
    @JvmField
    val savedTabs = MutableStateFlow(0)

    suspend fun refresh() {
        savedTabs.value = storage.ids().size
    }
}
