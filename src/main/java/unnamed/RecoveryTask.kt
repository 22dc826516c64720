package unnamed

import com.zenveria.app.global.R
import com.zenveria.app.recovery.RecoveryActivity
import java.io.File
import java.io.IOException
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The recovery screen's tasks that RecoveryActivity.launchTask runs (RecoveryTaskCoroutine shows
 * the String each returns): 0 back up now (stamps last_backup, which needs the recovery key), 1
 * turn off (the key copies, the verifier, recovery.json and its README go), 2 set the password the
 * form accepted (recovery.json rewrapped under it with a new verifier, or a new recovery key when
 * there is none yet).
 */
class RecoveryTask(private val activity: RecoveryActivity, private val password: CharArray?, private val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = withContext(Dispatchers.IO) {
        when (kind.toInt()) {
            0 -> {
                VaultKeys.loadMasterKeySpec(activity) ?: throw IOException("No recovery key")
                VaultKeys.saveBackupTimestamp(activity)
                activity.getString(R.string.recovery_done)
            }
            1 -> {
                activity.getSharedPreferences("recovery", 0).edit()
                    .remove("master_wrapped").remove("last_backup").remove("password_salt").remove("password_hash").commit()
                File(VaultKeys.getBackupDirectory(), "recovery.json").delete()
                File(VaultKeys.getBackupDirectory(), "说明 README.txt").delete()
                activity.getString(R.string.recovery_turned_off)
            }
            else -> {
                val chars = password!!
                try {
                    val key = VaultKeys.loadMasterKeySpec(activity)
                    if (key != null) {
                        VaultKeys.writeRecoveryKeyFile(key, chars)
                        VaultKeys.savePasswordVerifier(activity, chars)
                    } else {
                        VaultKeys.createRecoveryKey(activity, chars)
                    }
                } finally {
                    Arrays.fill(chars, ' ')
                }
                activity.getString(R.string.recovery_done)
            }
        }
    }
}
