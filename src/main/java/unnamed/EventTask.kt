package unnamed

import android.net.Uri
import android.net.http.SslError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Case 20 (a certificate error): marks the page insecure and reports the error on sslEvents.
 * Case 19 (a ".user.js" link): offers the script for install on commandEvents.
 */
class EventTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            20 -> {
                val client = second as BrowserWebViewClient
                client.schemeState.value = HttpScheme.INSECURE
                client.sslEvents.emit(first as SslError)
            }
            19 -> (first as BrowserWebViewClient).commandEvents.emit(second as Uri)
            else -> error("EventTask case $kind is not written")
        }
    }
}
