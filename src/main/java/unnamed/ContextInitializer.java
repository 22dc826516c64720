package unnamed;

import android.content.Context;

/**
 * The application context kept for code that runs without one at hand. Set once; later calls
 * keep the first context.
 */
public final class ContextInitializer {
    private volatile Context context;

    public Context getContext() {
        return context;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
