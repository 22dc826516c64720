package unnamed;

import com.zenveria.app.recovery.RecoveryActivity;

import kotlin.Unit;

/**
 * The recovery screen's function-reference actions: finish, back up now, pick the backup folder
 * and turn off. Cases 22 to 25 of the first commit's ActivityActionTask, moved here (that merged
 * file stays out of the build).
 */
public final class RecoveryActivityAction implements Action {
    public final Object receiver;
    public final byte step;

    public RecoveryActivityAction(RecoveryActivity receiver, byte step) {
        this.receiver = receiver;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        byte step = this.step;
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        switch (step) {
            case 22:
                ((RecoveryActivity) target).finish();
                return unit;
            case 23:
                {
                    RecoveryActivity activity = (RecoveryActivity) target;
                    activity.launchTask(new RecoveryTask(activity, null, (byte) 0));
                    return unit;
                }
            case 24:
                ((RecoveryActivity) target).pickBackupDocument();
                return unit;
            case 25:
                {
                    RecoveryActivity activity = (RecoveryActivity) target;
                    activity.launchTask(new RecoveryTask(activity, null, (byte) 1));
                    return unit;
                }
            default:
                throw new IllegalStateException("RecoveryActivityAction " + step);
        }
    }
}
