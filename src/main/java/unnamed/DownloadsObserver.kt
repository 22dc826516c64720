package unnamed

import com.zenveria.app.download.manager.DownloadsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The downloads list's refresh that SuspendTask.kt case 20 (SuspendTaskContinuation kind 20)
 * runs while the screen is started: the model's list goes into the activity's uiState every
 * ONE_SECOND.
 */
class DownloadsObserver(
    private val activity: DownloadsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            activity.uiState.value = activity.getDownloadsModel().load()
            delay(DownloadsActivity.ONE_SECOND)
        }
    }
}
