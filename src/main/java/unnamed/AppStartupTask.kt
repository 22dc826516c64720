package unnamed

import com.zenveria.app.BrowserApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work BrowserApp launches on the app scope next to [AppInitTask]. The work of its kinds
 * (0 in every process, 1 outside incognito) is not shown anywhere in the tree, so they do no work
 * here.
 */
class AppStartupTask(private val app: BrowserApp, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
