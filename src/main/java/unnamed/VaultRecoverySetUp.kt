package unnamed

import android.app.Activity
import android.widget.Toast
import com.zenveria.app.global.R
import com.zenveria.app.vault.VaultActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The vault set up with a recovery password (VaultActivity.setUpWithRecoveryPassword): body 22 of
 * MultiStepSuspendLambda (initVault), moved here (that file stays out of the build). data1 is the
 * activity, data2 the password. Renamed in place to this build's VaultActivity: workspaceRepository
 * = sessionManager (loadWorkspaces = getAll), IoWorkLambda 21 = VaultBackupTask (BackgroundTask2 21),
 * VaultSession.unlocked = VaultUnlockState.isUnlocked, the reset key = the resume count, setScreen =
 * setLockState, isWorking = isLoading, RecoveryAbortedException = VaultCancelledException; the
 * other version's inputState().clear() has no field here (createBackup blanks the password).
 */
class VaultRecoverySetUp(private val data1: Any?, private val data2: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        initVault()
    }

    private suspend fun initVault(): Any? {
        val activity = data1 as VaultActivity
        try {
            try {
                val repository = activity.sessionManager
                val workspaces = repository.getAll()
                val ids = workspaces.map { it.id }
                // The workspace ids are gathered before the IO work that receives them along with
                // the characters.
                withContext(Dispatchers.IO) { VaultBackupTask(activity, data2 as CharArray, ArrayList(ids), 21).invokeSuspend(Unit) }
                VaultUnlockState.isUnlocked = true
                val key = activity.getResumeCount()
                // The reset key is bumped on success. The failure branch bumps it too.
                activity.setResumeCount(key + 1)
                if (activity.intent.getBooleanExtra("set_up", false)) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.setLockState(VaultMode.OPEN)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // An aborted recovery is cleared silently, without a toast.
                if (e !is VaultCancelledException) {
                    val message = e.message
                    Toast.makeText(activity,
                            activity.getString(R.string.recovery_failed,
                            message ?: e.javaClass.simpleName), Toast.LENGTH_LONG).show()
                }
                val key = activity.getResumeCount()
                activity.setResumeCount(key + 1)
            }
        } finally {
            // The working flag is reset on every exit, including cancellation.
            activity.isLoading.value = false
        }
        return Unit
    }
}
