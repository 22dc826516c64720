package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * Lets PageLoader wait for the page in its off-screen WebView: PageWebViewClient completes it
 * when the page has finished loading. VideoUrlResolver also waits on one for the value a script
 * hands back (JsResultCallback), so it carries any value.
 */
class PageLoadListener {
    private val finished = CompletableDeferred<Any?>()

    fun complete(value: Any?): Boolean = finished.complete(value)

    suspend fun awaitPageFinished() {
        finished.await()
    }

    /** The value the listener was completed with. */
    suspend fun await(): Any? = finished.await()
}
