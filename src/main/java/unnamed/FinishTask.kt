package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Case 18 (onPageFinished): publishes the final URL (after redirects) and that loading finished. */
class FinishTask(
    @JvmField val client: BrowserWebViewClient,
    @JvmField val url: String?,
    @JvmField val view: WebView,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            18 -> {
                val shown = view.url ?: url
                if (shown != null) client.navigationEvents.emit(shown)
                client.loadEvents.emit(LoadingState.FINISHED)
            }
            else -> error("FinishTask case $kind is not written")
        }
    }
}
