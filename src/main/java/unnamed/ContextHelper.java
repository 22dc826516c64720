package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * The application with the dispatchers, for AppEnvironment; createEnvironment builds a new one
 * on every call.
 */
public final class ContextHelper {
    public final BrowserApp app;
    public final CoroutineDispatchers dispatchers;

    public ContextHelper(BrowserApp app, CoroutineDispatchers dispatchers) {
        this.app = app;
        this.dispatchers = dispatchers;
    }
}
