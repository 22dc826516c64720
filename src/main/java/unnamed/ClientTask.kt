package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Case 0: a "zenveria:" link's command (its scheme-specific part); the tree has no taker for it.
 * Case 1: the https upgrade's time limit; an upgraded load still pending after DEFAULT_TIMEOUT
 * falls back to the http URL.
 */
class ClientTask(
    @JvmField val client: BrowserWebViewClient,
    @JvmField val value: String,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> Unit
            1 -> {
                delay(timeoutMillis(BrowserWebViewClient.DEFAULT_TIMEOUT))
                val view = client.webView ?: return
                client.consumePendingUrl(view, value)
            }
            else -> error("ClientTask case $kind is not written")
        }
    }

    /**
     * DEFAULT_TIMEOUT is a kotlin.time.Duration as Java holds it: its raw value, which for a
     * duration this short is the nanoseconds shifted left by one (the low bit 0 marks nanos).
     */
    private fun timeoutMillis(raw: Long): Long =
        if (raw and 1L == 0L) (raw shr 1) / 1_000_000L else raw shr 1
}
