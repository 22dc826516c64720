package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * What AppComponents.createEnvironment hands out: the application with its bookmark store,
 * dispatchers, settings and two per-call helpers. A new one on every call.
 */
public final class AppEnvironment {
    public final BrowserApp app;
    public final BookmarkDao bookmarks;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;
    public final AppDispatchersHolder holder;
    public final ContextHelper contextHelper;

    public AppEnvironment(BrowserApp app, BookmarkDao bookmarks, CoroutineDispatchers dispatchers, SettingsStore settings,
                          AppDispatchersHolder holder, ContextHelper contextHelper) {
        this.app = app;
        this.bookmarks = bookmarks;
        this.dispatchers = dispatchers;
        this.settings = settings;
        this.holder = holder;
        this.contextHelper = contextHelper;
    }
}
