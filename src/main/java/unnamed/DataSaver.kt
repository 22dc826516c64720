package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The data-saver switches: blockImages keeps pages from loading images from the network. */
class DataSaver {
    @JvmField
    val preferences = Preferences()

    class Preferences {
        @JvmField
        val blockImages = MutableStateFlow(false)
    }
}
