package unnamed;

import android.net.Uri;

import com.zenveria.app.recovery.RecoveryActivity;

import kotlin.Unit;

/**
 * The restore dialog's confirm: the password starts the restore of the picked folder. Case 13 of
 * the first commit's SwitchLambda, moved here (that merged file stays out of the build), with
 * BuildersKt.launch = CoroutineLauncher.launch renamed in place.
 */
public final class RestorePasswordAction implements u33 {
    public final RecoveryActivity first;
    public final RestoreKey second;

    public RestorePasswordAction(RecoveryActivity first, RestoreKey second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
                RecoveryActivity activity = (RecoveryActivity) first;
                RestoreKey config = (RestoreKey) second;
                char[] password = (char[]) obj;
                int defaultPage = RecoveryActivity.DEFAULT_PAGE;
                // A null password throws NullPointerException here. The same array is handed on to
                // the restore job.
                password.getClass();
                Uri tree = Uri.parse(config.tree);
                tree.getClass();
                // The selection, error and confirm fields are cleared and restoring is set before
                // the restore job is launched.
                activity.setSelectedFolder(null);
                activity.setRestoring(true);
                activity.setErrorMessage(null);
                activity.setConfirmPassword(null);
                CoroutineLauncher.launch(ActivityExtensions.scopeOf(activity), null, null, new RestoreRunnable(activity, tree, password, null, (byte) 14), 3);
                return Unit.INSTANCE;
    }
}
