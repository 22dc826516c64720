package unnamed;

import com.zenveria.app.update.UpdateActivity;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The update download's progress into the screen's state: case 17 of the first commit's
 * ActionHandler, moved here; that merged file stays out of the build. s17 = MutableStateFlow
 * (n(null, v) = setValue), DownloadProgress = DownloadingState, q28.a = Unit.
 */
public final class UpdateProgress implements Callback2 {
    public final Object target;

    public UpdateProgress(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
                UpdateActivity updateActivity = (UpdateActivity) target;

                Float progress = (Float) obj;
                MutableStateFlow stateFlow = updateActivity.downloadState;
                DownloadingState downloadProgress = new DownloadingState(progress);
                stateFlow.getClass();
                // Each progress value replaces the download state with a new DownloadProgress.
                stateFlow.setValue(downloadProgress);
                return Unit.INSTANCE;
    }
}
