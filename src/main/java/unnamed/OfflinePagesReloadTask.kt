package unnamed

import com.zenveria.app.offline.OfflinePagesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * OfflinePagesActivity's start job, case 1 of the first commit's SuspendTask2 (moved here; the
 * other cases of that merged file need classes the build does not have): reads the saved pages
 * (offline/pages.json) into the repository's list. The repository's reload is refreshEntries.
 */
class OfflinePagesReloadTask(private val receiver: Any?, create: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
                (receiver as OfflinePagesActivity).getRepository().refreshEntries()
                Unit
        }
    }
}
