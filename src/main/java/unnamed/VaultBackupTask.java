package unnamed;

import com.zenveria.app.vault.VaultActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * The vault's recovery backup on the IO dispatcher: BackgroundTask2's body 21, moved here (that
 * merged file stays out of the build), run by VaultRecoverySetUp (MultiStepSuspendLambda's
 * initVault) with the activity, the recovery password and the spaces' ids.
 */
public final class VaultBackupTask {
    public Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public VaultBackupTask(Object receiver, Object firstArg, Object secondArg) {
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public Object invokeSuspend(Object result) {
					ResultKt.throwOnFailure(result);
					VaultKeys.createBackup((VaultActivity) this.receiver, (char[]) this.firstArg, (ArrayList) this.secondArg);
					return Unit.INSTANCE;
    }
}
