package unnamed

import com.zenveria.app.offline.OfflinePagesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The offline list's flag switch, case 1 of the first commit's ActivityActionJob (moved here; the
 * other cases of that merged file need screens the build does not have). The repository's setFlag
 * is setEntryFlag, and the entry is the list's ArchiveEntry.
 */
class OfflineFlagJob(
    private val owner: Any,
    private val payload: Any?,
    private val enabled: Boolean,
    create: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
            (owner as OfflinePagesActivity).getRepository().setEntryFlag((payload as ArchiveEntry).id, enabled)
            Unit
        }
    }
}
