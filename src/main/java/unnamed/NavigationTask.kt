package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Case 19 (onPageStarted): publishes the new URL and the loading state, and the connection
 * level that the URL's scheme gives.
 */
class NavigationTask(
    @JvmField val client: BrowserWebViewClient,
    @JvmField val url: String?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            19 -> {
                client.schemeState.value = if (url?.startsWith("https://") == true) HttpScheme.SECURE else HttpScheme.DEFAULT
                if (url != null) client.navigationEvents.emit(url)
                client.loadEvents.emit(LoadingState.LOADING)
            }
            else -> error("NavigationTask case $kind is not written")
        }
    }
}
