package unnamed

import com.zenveria.app.global.R
import com.zenveria.app.recovery.RecoveryActivity
import kotlinx.coroutines.withContext

/**
 * The recovery password the form accepted (RestoreTask): MultiSuspendLambda's RESTORE_RECOVERY,
 * moved here (that merged file stays out of the build) as the suspend task RecoveryActivity.launchTask
 * runs. The state machine's resume checks and vw2.a0 (throwOnFailure) go with the suspend function;
 * xb0.Y = withContext, the dispatchers' background = io.
 */
class RecoveryPasswordTask(private val receiver: Any?, private val para: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
                val list = para as CharArray
                val rec = receiver as RecoveryActivity
                    val dispatcher = rec.getDispatchers().io
                    // The task gets the same array that is blanked below once the task has
                    // finished.
                    val task = ClipboardReader(rec, list, null, 0)
                    withContext(dispatcher) { task(this) }
                // Wipe the characters once they have been handed over
                list.fill(' ')
                return rec.getString(R.string.recovery_done)
    }
}
