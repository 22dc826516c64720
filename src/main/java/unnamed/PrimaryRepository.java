package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * The first of the two repositories CoreRepository reads (downloadProvider).
 */
public final class PrimaryRepository {
    public final BrowserApp app;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;

    public PrimaryRepository(BrowserApp app, CoroutineDispatchers dispatchers, SettingsStore settings) {
        this.app = app;
        this.dispatchers = dispatchers;
        this.settings = settings;
    }
}
