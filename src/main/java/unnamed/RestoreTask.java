package unnamed;

import com.zenveria.app.recovery.RecoveryActivity;

/**
 * Sets the recovery password the form accepted (RecoveryPasswordSubmit): at once when no current
 * password was asked (run), or once the current one checked out (onSuccess). The form closes and
 * the activity runs RecoveryTask 2 with the new password.
 */
public final class RestoreTask implements Runnable {
    public final RecoveryState selection;
    public final RecoveryActivity activity;
    public final char[] password;
    public final byte kind;

    public RestoreTask(RecoveryState selection, RecoveryActivity activity, char[] password, byte kind) {
        this.selection = selection;
        this.activity = activity;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.launchTask(new RecoveryTask(activity, password, (byte) 2));
    }

    public void onSuccess() {
        run();
    }
}
