package unnamed;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.zenveria.app.browser.BrowserActivity;

/**
 * The clipboard media offer's buttons: kind 0 plays the link here (it opens in a new tab), kind 1
 * downloads it to the Downloads folder.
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
            activity.getPresenter().dispatch(new OpenIntentAction(new OpenUrl(url)));
            return;
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        if (manager != null) manager.enqueue(request);
    }
}
