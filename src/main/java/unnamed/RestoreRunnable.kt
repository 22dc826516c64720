package unnamed

import android.net.Uri
import com.zenveria.app.global.R
import com.zenveria.app.recovery.RecoveryActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The restore job RestorePasswordAction launches (kind 14): RecoveryRestore over the picked tree
 * on the IO dispatcher, then the outcome on the screen (the restored count, or the error under
 * the cards) and the screen's state read again.
 */
class RestoreRunnable(
    private val activity: RecoveryActivity, private val tree: Uri, private val password: CharArray,
    completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = try {
            withContext(Dispatchers.IO) { RecoveryRestore(RecoveryManager.of(activity, tree), password, activity).run() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        activity.setRestoring(false)
        when (result) {
            is RestoredResult -> activity.showResult(activity.getString(R.string.recovery_restored, result.spaces))
            WrongPasswordResult -> activity.setErrorMessage(activity.getString(R.string.recovery_wrong_password))
            NoFolderResult -> activity.setErrorMessage(activity.getString(R.string.recovery_no_folder))
            is Exception -> activity.setErrorMessage(activity.getString(R.string.recovery_failed, result.message ?: result.javaClass.simpleName))
        }
        activity.refreshState()
        return Unit
    }
}
