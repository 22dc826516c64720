/*
 * Resets the vault for an activity, run as a suspend block on a CoroutineScope. Variant 0 clears
 * the repository and the private vault preferences, marks the vault locked, raises the unlocking
 * flag, adds one to the resume count and switches to PIN setup. Any other variant resets storage
 * and ignores every failure except cancellation.
 */
package unnamed

import android.content.Context
import com.zenveria.app.vault.VaultActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VaultResetJob(private val activity: VaultActivity, completion: Continuation<*>?, private val variant: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            0.toByte() -> {
                activity.repository.clearAll()
                activity.getSharedPreferences("vault", Context.MODE_PRIVATE)
                    .edit().clear().apply()

                 VaultUnlockState.isUnlocked = false
                activity.isUnlocking.value = true
                activity.setResumeCount(activity.getResumeCount() + 1)
                activity.setLockState(VaultMode.SET_PIN)
            }
            else -> try {
                activity.repository.resetStorage()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Failures are ignored.
            }
        }
    }
}
