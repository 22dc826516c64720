package unnamed;

import com.zenveria.app.browser.BrowserActivity;

/**
 * Work posted to the window's decor view: kind 0 checks the clipboard, kind 1 asks for the window
 * insets again after a multi-window change.
 */
public final class DecorTask implements Runnable {
    public final BrowserActivity activity;
    public final byte kind;

    public DecorTask(BrowserActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.checkClipboard();
        } else {
            activity.getWindow().getDecorView().requestApplyInsets();
        }
    }
}
