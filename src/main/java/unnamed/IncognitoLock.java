package unnamed;

import android.app.KeyguardManager;

import com.zenveria.app.browser.BrowserActivity;

/**
 * The incognito window's lock: prompt() and perform() show the device credential check
 * (lockLauncher) when the device has a screen lock; callback runs once the window is unlocked.
 */
public final class IncognitoLock {
    public final BrowserActivity activity;
    public final String title;
    public final LockCallback callback;

    public IncognitoLock(BrowserActivity activity, String title, LockCallback callback) {
        this.activity = activity;
        this.title = title;
        this.callback = callback;
    }

    public final void prompt() {
        perform();
    }

    /**
     * Asks for the device credential; without a screen lock there is nothing to check against,
     * so the window unlocks.
     */
    public final void perform() {
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        if (keyguard == null || !keyguard.isDeviceSecure()) {
            callback.run();
            return;
        }
        activity.lockLauncher.launch(title);
    }
}
