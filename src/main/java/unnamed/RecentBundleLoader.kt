package unnamed

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import java.util.Stack

/**
 * Saves the state of one entry onto the bounded bundle history, destroys it
 * and removes it from the published list.
 */
class RecentBundleLoader(
    private val loaderState: JobRunner,
    private val limitIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bundles = loaderState.state as List<WebViewController>
        val webView = JobRunner.create(limitIndex, bundles)
        val history = loaderState.history as BundleHistory
        val bundle = webView.save()
        val bundleStack = history.stack as Stack<Bundle>
        bundleStack.add(bundle)
        // The history keeps at most 20 bundles; adding the 21st drops the oldest at index 0.
        if (bundleStack.size > 20) {
            bundleStack.removeAt(0)
        }
        // Destroy follows save, so the saved bundle reflects the entry before teardown.
        webView.destroy()
        // List minus removes only the first occurrence of this entry.
        val result = (loaderState.state as List<WebViewController>) - webView
        loaderState.state = result
        loaderState.flow.emit(result)
    }
}
