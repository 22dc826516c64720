package unnamed

import android.util.Base64
import com.zenveria.app.global.R
import com.zenveria.app.recovery.RecoveryActivity
import java.security.MessageDigest
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the current recovery password on the IO dispatcher (the verifier in prefs "recovery",
 * PBKDF2 120 000 rounds), then updates the activity from the outcome. ActionCoroutine's body 13,
 * moved here (that merged file stays out of the build) as a suspend lambda; ResultWrapper =
 * RestoreTask, Restorable = RecoveryState and BlankChars (the check) = [matches].
 */
class RecoveryPasswordCheck(
    private val activity: RecoveryActivity, private val password: CharArray, private val callback: RestoreTask,
    private val form: RecoveryState, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val booleanValue = withContext(Dispatchers.IO) { matches() }

        // The password characters are overwritten with spaces once the check returns, whether or
        // not it passed.
        Arrays.fill(password, 0, password.size, ' ')
        activity.setLoading(false)
        // On success, the error is cleared and the ResultWrapper's onSuccess runs. On failure, the
        // wrong-password message is shown and the saved form state in fourthArg is restored.
        if (booleanValue) {
            activity.setPasswordError(null)
            callback.onSuccess()
        } else {
            activity.setPasswordError(activity.getString(R.string.recovery_wrong_password))
            activity.restoreForm(form)
        }
        return Unit
    }

    private fun matches(): Boolean {
        val prefs = activity.getSharedPreferences("recovery", 0)
        val salt = prefs.getString("password_salt", null) ?: return false
        val hash = prefs.getString("password_hash", null) ?: return false
        return MessageDigest.isEqual(PolicyKind.deriveKeyPbkdf2(password, Base64.decode(salt, 2), 120000), Base64.decode(hash, 2))
    }
}

/**
 * Runs a recovery task (RecoveryTask, the password's setting) and shows its String result; any
 * Exception is shown as the formatted recovery_failed message instead. ActionCoroutine's body 14,
 * moved here (that merged file stays out of the build) as a suspend lambda.
 */
class RecoveryTaskCoroutine(
    private val activity: RecoveryActivity, private val task: suspend () -> Any?, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val s: String = try {
            task() as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // When the exception has no message, the class simple name fills the placeholder, so
            // an IOException without a message shows "IOException".
            activity.getString(R.string.recovery_failed, e.message ?: e.javaClass.simpleName)
        }

        // Loading is turned off and the state refreshed on both the success and error paths.
        activity.showResult(s)
        activity.setLoading(false)
        activity.refreshState()
        return Unit
    }
}
