package unnamed;

import android.app.Application;

import java.io.File;

/**
 * Process start-up: where UncaughtHandler keeps crash records. Incognito processes keep none,
 * since a stack trace or thread name may carry what was browsed privately.
 */
public final class Lerp {
    public static volatile File crashDir;

    private Lerp() {
    }

    public static void init(Application app, boolean incognito) {
        crashDir = incognito ? null : new File(app.getFilesDir(), "crashes");
    }
}
