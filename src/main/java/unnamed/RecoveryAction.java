/*
 * Action bound to a recovery activity whose byte id selects how invoking it changes the activity's
 * selected folder and confirm-password state. Most ids simply clear the selection, some also clear
 * the password, and a few set a specific state object or open the document picker. Each branch
 * returns Unit.
 */
package unnamed;

import com.zenveria.app.recovery.RecoveryActivity;

public final class RecoveryAction implements Action {
    public final RecoveryActivity activity;
    public final byte actionId;

    public RecoveryAction(RecoveryActivity recoveryActivity, byte b) {
        this.actionId = b;
        this.activity = recoveryActivity;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        byte b = this.actionId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RecoveryActivity recoveryActivity = this.activity;
        switch (b) {
            // Ids 0, 2, 5 and 9 clear only the selected folder, leaving the confirm password as
            // is.
            case 0:
                int i = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                return unit;
            // Ids 1, 3, 4 and any id outside 0 to 10 clear both the selected folder and the
            // confirm password.
            case 1:
                int i2 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                recoveryActivity.setConfirmPassword(null);
                return unit;
            case 2:
                int i3 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                return unit;
            case 3:
                int i4 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                recoveryActivity.setConfirmPassword(null);
                return unit;
            case 4:
                int i5 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                recoveryActivity.setConfirmPassword(null);
                return unit;
            case 5:
                int i6 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                return unit;
            case 6:
                int i7 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                // The selection is cleared before the document picker is opened.
                recoveryActivity.openDocumentPicker();
                return unit;
            case 7:
                int i8 = RecoveryActivity.DEFAULT_PAGE;
                // Ids 7 and 8 set fixed state objects, LockedState and TurnOffConfirmState.
                recoveryActivity.setSelectedFolder(LockedState.INSTANCE);
                return unit;
            case 8:
                int i9 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(TurnOffConfirmState.INSTANCE);
                return unit;
            case 9:
                int i10 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                return unit;
            case 10:
                int i11 = RecoveryActivity.DEFAULT_PAGE;
                // Id 10 picks UnlockedState when VaultKeys finds a recovery backup for this
                // activity, else SetupState.
                recoveryActivity.setSelectedFolder(VaultKeys.hasRecoveryBackup(recoveryActivity) ? UnlockedState.INSTANCE : SetupState.INSTANCE);
                return unit;
            default:
                int i12 = RecoveryActivity.DEFAULT_PAGE;
                recoveryActivity.setSelectedFolder(null);
                recoveryActivity.setConfirmPassword(null);
                return unit;
        }
    }
}
