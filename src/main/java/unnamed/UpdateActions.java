package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenveria.app.update.UpdateActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The update card's buttons (references to the activity): steps 28 ("later") and 29 ("confirm")
 * of the first commit's ActivityActionTask, moved here; that merged file stays out of the build.
 * Renamed in place: installState = downloadState (ValueFlow = MutableStateFlow, updateState(null, v)
 * = setValue), LateInit.uninitialized = Checks.throwUninitialized, InstallState = UpdateState,
 * ReadyState = ApkReady, InstallingState = DownloadingState, install = installApk,
 * Coroutines.launch / Lifecycles.scope / ActivityCoroutineTask 24 = launch / lifecycleScope /
 * UpdateDownload.task.
 */
public final class UpdateActions implements s33 {
    // The bound receiver of the reference; owner, name, signature and flags only describe it.
    public final Object target;
    public final byte step;

    public UpdateActions(int arity, Object receiver, Class owner, String name, String signature, int flags, byte step) {
        this.target = receiver;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (step) {
            case 28:
                ((UpdateActivity) target).snoozeUpdate();
                return unit;
            default:
                {
                    UpdateActivity activity = (UpdateActivity) target;
                    MutableStateFlow installState = activity.downloadState;
                    UpdateInfo update = activity.update;
                    // update is set before this action can run; an unset value throws.
                    if (update == null) {
                        Checks.throwUninitialized("update");
                        throw null;
                    }
                    // Updates that cannot install in-app open the download URL in another app. The
                    // screen closes unless keepOpen is set, and a missing handler sets
                    // BrowserMissingState.
                    if (!update.canInstallInApp()) {
                        try {
                            UpdateInfo current = activity.update;
                            if (current == null) {
                                Checks.throwUninitialized("update");
                                throw null;
                            }
                            Uri downloadUri = Uri.parse(current.downloadUrl);
                            activity.startActivity(new Intent("android.intent.action.VIEW", downloadUri));
                            UpdateInfo latest = activity.update;
                            if (latest == null) {
                                Checks.throwUninitialized("update");
                                throw null;
                            }
                            if (!latest.keepOpen) {
                                activity.finish();
                            }
                        } catch (ActivityNotFoundException e) {
                            BrowserMissingState missing = new BrowserMissingState();
                            installState.setValue(missing);
                        }
                    } else {
                        // A ready download installs at once, an install in progress ignores the
                        // tap, and any other state starts a new download whose job is kept in
                        // downloadJob.
                        UpdateState value = (UpdateState) installState.getValue();
                        if (value != null) {
                            if (value instanceof ApkReady) {
                                activity.installApk(((ApkReady) value).file);
                                return unit;
                            }
                            if (value instanceof DownloadingState) {
                                return unit;
                            }
                        }
                        activity.downloadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) UpdateDownload.task(activity));
                    }
                    return unit;
                }
        }
    }
}
