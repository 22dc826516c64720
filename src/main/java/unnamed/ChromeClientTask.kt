package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Chrome client events without a value: case 0 the page closed its window (closeChannel),
 * case 1 a custom view went away, case 2 a custom view was shown (the tab's fullscreen follows).
 */
class ChromeClientTask(
    @JvmField val client: BrowserChromeClient,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> client.closeChannel.emit(Unit)
            1 -> client.customViewHandler?.onFullscreenChanged(false)
            2 -> client.customViewHandler?.onFullscreenChanged(true)
            else -> error("ChromeClientTask case $kind is not written")
        }
    }
}
