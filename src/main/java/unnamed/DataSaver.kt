package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The data-saver switches: blockImages keeps pages from loading images from the network. It follows the general
 * page's Images choice (LocalDatabase.imageLoadMode): never, or only on unmetered networks while the network is metered.
 */
class DataSaver(private val state: LocalDatabase, private val network: NetworkMonitor) {
    @JvmField
    val preferences = Preferences()

    class Preferences {
        @JvmField
        val blockImages = MutableStateFlow(false)
    }

    init {
        update()
        network.scope.launch { network.isMetered.collect { update() } }
    }

    /** Reads the stored choice again (the Images row calls it once it has stored a new one). */
    fun update() {
        val mode = state.imageLoadMode.get()
        preferences.blockImages.value = mode == ImageLoadMode.NEVER || mode == ImageLoadMode.UNMETERED && network.isMetered.value
    }
}
