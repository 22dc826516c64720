package unnamed;

import com.zenveria.app.recovery.RecoveryActivity;

import kotlin.Unit;

/**
 * The recovery password form's submit (current password or null, new password): with no current
 * password the new one is set at once (RestoreTask.run); otherwise the current one is checked
 * first (RecoveryPasswordCheck) and the form comes back with its error when it is wrong. Case 7 of
 * the first commit's ComposeLambdaAdapter, moved here (that merged file stays out of the build),
 * with DocumentSelection = RecoveryState, CoroutineLauncher and the checking coroutine
 * (ActionCoroutine 13 = RecoveryPasswordCheck) renamed in place.
 */
public final class RecoveryPasswordSubmit implements i43 {
    public final RecoveryActivity activity;
    public final RecoveryState selection;

    public RecoveryPasswordSubmit(RecoveryActivity activity, RecoveryState selection) {
        this.activity = activity;
        this.selection = selection;
    }

    @Override
    public final Object n(Object a0, Object a1) {
        Object unit = Unit.INSTANCE;
                    RecoveryActivity $this$Surface3 = activity;
                    RecoveryState selection2 = selection;
                    char[] newPassword = (char[]) a0;
                    char[] confirmPassword2 = (char[]) a1;
                    RestoreTask callback = new RestoreTask(selection2, $this$Surface3, confirmPassword2, (byte) 22);
                    // A null newPassword runs the restore task at once. Otherwise restoring is
                    // flagged, and a coroutine on the activity's lifecycle scope receives
                    // newPassword, the task and the selection.
                    if (newPassword == null) {
                        callback.run();
                    } else {
                        $this$Surface3.setRestoring(true);
                        // Mask 3 leaves the two null arguments at their defaults.
                        CoroutineLauncher.launch(ActivityExtensions.lifecycleScope($this$Surface3), null, null, new RecoveryPasswordCheck($this$Surface3, newPassword, callback, selection2, null), 3);
                    }
                    return unit;
    }
}
