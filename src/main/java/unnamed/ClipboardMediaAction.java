package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenveria.app.browser.BrowserActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The clipboard media offer's buttons: kind 0 plays the link in the player (the browser's
 * openPlayer, MenuNavigator: the link's cookies as headers, no history in incognito), kind 1
 * hands it to the app's download engine, as a media download from a page goes
 * (DownloadRequest(url, null, null, null, 0) on the download queue; a stream through its stream path).
 */
public final class ClipboardMediaAction implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;
    public final String url;
    public final byte kind;

    public ClipboardMediaAction(BrowserActivity activity, String url, byte kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // A clip has no page: no title, type or referer.
            new MenuNavigator(activity).openPlayer(url, null, null, null);
            return;
        }
        // A stream goes to the engine's stream path, as a page's media stream does (no page: no referer).
        if (MediaCandidate.fromUrl(url, false).isStream()) {
            activity.getPresenter().viewModel.downloadStream(url, null);
            return;
        }
        DownloadManager2 engine = (DownloadManager2) activity.downloadHelper.downloadQueue.get();
        DownloadRequest request = new DownloadRequest(url, null, null, null, 0L, null, false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> engine.enqueue(request, false, continuation));
    }
}
