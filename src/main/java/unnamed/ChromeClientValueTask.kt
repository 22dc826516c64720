package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Chrome client events with a value, each on its channel: case 17 the page title, 16 a
 * new-window request (its Message), 18 a permission request, 19 file chooser parameters.
 */
class ChromeClientValueTask(
    @JvmField val client: BrowserChromeClient,
    @JvmField val value: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            17 -> client.titleChannel.emit(value)
            16 -> client.windowChannel.emit(value)
            18 -> client.permissionChannel.emit(value)
            19 -> client.fileChooserChannel.emit(value)
            else -> error("ChromeClientValueTask case $kind is not written")
        }
    }
}
