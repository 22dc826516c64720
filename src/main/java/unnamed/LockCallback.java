package unnamed;

import com.zenveria.app.IncognitoBrowserActivity;

/**
 * Kind 14: the incognito window was unlocked, so the lock screen goes away.
 */
public final class LockCallback implements Runnable {
    public final IncognitoBrowserActivity activity;
    public final byte kind;

    public LockCallback(IncognitoBrowserActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.lockEnabled.setValue(false);
    }
}
