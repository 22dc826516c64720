package unnamed

import android.app.KeyguardManager
import com.zenveria.app.IncognitoBrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 8 (incognito onCreate): arms the incognito lock when the device has a screen lock; onStop
 * then shows the lock screen when the window comes back.
 */
class SuspendTaskContinuation(
    private val activity: IncognitoBrowserActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            8 -> activity.locked = activity.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true
            else -> throw IllegalArgumentException("SuspendTaskContinuation kind $kind")
        }
    }
}
