package unnamed;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenveria.app.browser.BrowserActivity;

/**
 * The browser window's launcher results, by tag: 0 the page's file chooser, 1 the QR scanner (its
 * text is loaded as the address field loads it), 3 the incognito lock, 4 the default browser role
 * request, 5 the media hub; the others (2 permissions, 6 camera) go to the presenter for whoever
 * started them.
 */
public final class LaunchResultCallback implements ActivityResultCallback {
    public final BrowserActivity activity;
    public final byte tag;

    public LaunchResultCallback(BrowserActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (tag) {
            case 0: {
                // The file chooser of the page that opened it (the selected tab) gets the picked files.
                BrowserTab tab = activity.getPresenter().tabs.current();
                WebViewController controller = tab == null ? null : tab.controller;
                BrowserChromeClient client = controller == null ? null : controller.getChromeClient();
                ValueCallback callback = client == null ? null : client.filePathCallback;
                if (callback != null) {
                    client.filePathCallback = null;
                    ActivityResult picked = (ActivityResult) result;
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(picked.getResultCode(), picked.getData()));
                }
                break;
            }
            case 1: {
                Intent data = result instanceof ActivityResult ? ((ActivityResult) result).getData() : null;
                String text = data != null ? data.getStringExtra(ScanResultCallbacks.EXTRA_TEXT) : null;
                if (text != null) {
                    activity.getPresenter().dispatch(new AddressAction(text, activity.profileStore.searchEngines.current()));
                }
                break;
            }
            case 3:
                if (Boolean.TRUE.equals(result) && activity.incognitoLock != null) activity.incognitoLock.callback.run();
                break;
            case 4:
                // Asked once, whatever the answer.
                activity.defaultBrowserAsked.setValue(false);
                break;
            case 5: {
                MediaCallback callback = activity.mediaLauncher;
                activity.mediaLauncher = null;
                if (callback != null) {
                    Intent data = result instanceof ActivityResult ? ((ActivityResult) result).getData() : null;
                    callback.onResult(data);
                }
                break;
            }
            default:
                activity.getPresenter().dispatch(new ActivityResultReceived(tag, result));
                break;
        }
    }
}
