package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * Lets PageLoader wait for the page in its off-screen WebView: PageWebViewClient completes it
 * when the page has finished loading.
 */
class PageLoadListener {
    private val finished = CompletableDeferred<Unit>()

    fun complete(value: Unit): Boolean = finished.complete(value)

    suspend fun awaitPageFinished() {
        finished.await()
    }
}
