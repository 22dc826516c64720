package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.zenveria.app.download.manager.DownloadsActivity;

/**
 * Activity result callbacks by case id. 17: the downloads screen's vault unlock came back; once
 * unlocked, the download kept in pendingDownload takes its file action again.
 */
public final class ActivityCallbackLambda implements ActivityResultCallback<Boolean> {
    private final Object target;
    private final byte kind;

    public ActivityCallbackLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean result) {
        DownloadsActivity activity = (DownloadsActivity) target;
        DownloadListItem pending = activity.pendingDownload;
        activity.pendingDownload = null;
        if (Boolean.TRUE.equals(result) && pending != null) {
            VaultUnlockState.isUnlocked = true;
            activity.openDownloadedFile(pending);
        }
    }
}
