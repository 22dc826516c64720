package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stops loading the page of [controller] (the search bar's stop button). */
class StopLoadingTask(private val controller: WebViewController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.stopLoading()
    }
}
