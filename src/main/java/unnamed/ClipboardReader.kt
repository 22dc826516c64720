package unnamed

import com.zenveria.app.recovery.RecoveryActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The recovery screen's backup under a new recovery password, on the background dispatcher
 * (RecoveryPasswordTask, MultiSuspendLambda's RESTORE_RECOVERY, runs it with the activity and the
 * password): the spaces' ids, then BackgroundTask2's body 16 (VaultBackupTask) ->
 * VaultKeys.createBackup, as the vault's setup does with body 21 (VaultRecoverySetUp).
 */
class ClipboardReader(
    private val activity: RecoveryActivity, private val password: CharArray, completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val ids = activity.workspaceRepository.getAll().map { it.id }
        return VaultBackupTask(activity, password, ArrayList(ids), 16).invokeSuspend(Unit)
    }
}
