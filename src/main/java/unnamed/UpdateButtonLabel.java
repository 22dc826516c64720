package unnamed;

import androidx.compose.foundation.layout.RowScope;

import com.zenveria.app.global.R;
import com.zenveria.app.update.UpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label of the update card's confirm button: case 20 of the first commit's
 * ScreenContentLambda, moved here; that merged file stays out of the build. Renamed in place:
 * RowContent = RowScope, Composer2 = Composer, RetryState = ErrorState, InstallState = ApkReady,
 * UpdateSource = UpdateInfo (needsDownload = canInstallInApp), SharedUtils.throwUninitialized =
 * Checks.throwUninitialized, TextComposables = Texts, stringResource = string, skipCurrentGroup =
 * skipToGroupEnd, STATIC_MARKER = $stable, UnitValue = Unit.
 */
public final class UpdateButtonLabel implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;

    public UpdateButtonLabel(Object firstCapture, Object secondCapture) {
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
                UpdateState updateState = (UpdateState) this.firstCapture;
                UpdateActivity updateActivity = (UpdateActivity) this.secondCapture;
                RowScope cs = (RowScope) arg0;
                Composer c = (Composer) arg1;
                int i = (Integer) arg2;
                int i2 = UpdateActivity.$stable;
                cs.getClass();
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    int label;
                    // RetryState shows the retry label and InstallState the install-now label. For
                    // any other state, the label depends on whether the update still needs a
                    // download.
                    if (updateState instanceof ErrorState) {
                        label = R.string.download_retry;
                    } else if (!(updateState instanceof ApkReady)) {
                        UpdateInfo update = updateActivity.update;
                        // update must be set before this renders; a null update throws through
                        // throwUninitialized.
                        if (update == null) {
                            Checks.throwUninitialized("update");
                            throw null;
                        }
                        if (update.canInstallInApp()) {
                            label = R.string.update_now;
                        } else {
                            label = R.string.update_install_now;
                        }
                    } else {
                        label = R.string.update_install_now;
                    }
                    Texts.text(ActivityExtensions.string(label, c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, c, 0, 0, 262142);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
