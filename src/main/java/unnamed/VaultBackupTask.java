package unnamed;

import com.zenveria.app.recovery.RecoveryActivity;
import com.zenveria.app.vault.VaultActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * A recovery backup on a background dispatcher: BackgroundTask2's bodies 16 (the recovery screen's,
 * run by ClipboardReader for MultiSuspendLambda's RESTORE_RECOVERY) and 21 (the vault's, run by
 * VaultRecoverySetUp, MultiStepSuspendLambda's initVault), moved here (that merged file stays out
 * of the build), with the activity, the recovery password and the spaces' ids.
 */
public final class VaultBackupTask {
    public Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final byte stateId;

    public VaultBackupTask(Object receiver, Object firstArg, Object secondArg, byte stateId) {
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.stateId = stateId;
    }

    public Object invokeSuspend(Object result) {
			switch (this.stateId) {
				case 16:
					ResultKt.throwOnFailure(result);
					VaultKeys.createBackup((RecoveryActivity) this.receiver, (char[]) this.firstArg, (List) this.secondArg);
					return Unit.INSTANCE;
				default:
					ResultKt.throwOnFailure(result);
					VaultKeys.createBackup((VaultActivity) this.receiver, (char[]) this.firstArg, (ArrayList) this.secondArg);
					return Unit.INSTANCE;
			}
    }
}
