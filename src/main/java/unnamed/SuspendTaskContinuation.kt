package unnamed

import android.app.KeyguardManager
import com.zenveria.app.IncognitoBrowserActivity
import com.zenveria.app.download.engine.DownloadService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kinds of SuspendTask.kt as their callers start them. Kind 8 (incognito onCreate): arms the
 * incognito lock when the device has a screen lock; onStop then shows the lock screen when the
 * window comes back. Kind 19 (DownloadService): hands every list of the download engine to
 * DownloadNotify (SuspendTask.java case 17).
 */
class SuspendTaskContinuation(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            8 -> {
                val activity = target as IncognitoBrowserActivity
                activity.locked = activity.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true
            }
            19 -> {
                val service = target as DownloadService
                val events = service.engine.downloadsView
                val handler = DownloadNotify(service, null)
                events.collect(handler as suspend (List<DownloadItem>) -> Unit)
                throw IllegalStateException("SharedFlow never completes, this call should never return.")
            }
            else -> throw IllegalArgumentException("SuspendTaskContinuation kind $kind")
        }
    }
}
