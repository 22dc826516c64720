package unnamed

import com.zenveria.app.BrowserApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work BrowserApp launches on the app scope. Kind 0 (every process) runs the cleanup
 * runners of [BrowserApp.taskRunner]; kind 1 (every process) reads the workspace list. What kind 2
 * (outside incognito) did is not shown anywhere in the tree, so it does no work here.
 */
class AppInitTask(private val app: BrowserApp, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> for (runner in app.taskRunner.runners) runner.runTask()
            1 -> app.settingsStore.refresh()
        }
    }
}
