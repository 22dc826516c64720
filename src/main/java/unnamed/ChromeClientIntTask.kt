/*
 * A coroutine body that emits one Int, captured at construction, on the chrome client's
 * progressChannel; the completion argument is not kept, and any other kind throws
 * IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Case 1: a page's load progress (0-100) goes out on progressChannel. */
class ChromeClientIntTask(
    @JvmField val client: BrowserChromeClient,
    @JvmField val value: Int,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> client.progressChannel.emit(value)
            else -> error("ChromeClientIntTask case $kind is not written")
        }
    }
}
