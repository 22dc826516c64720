package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * What AppComponents.createEnvironment hands out: the application with its bookmark store,
 * dispatchers, settings and two per-call helpers. A new one on every call. The bookmark import
 * (BookmarkImportTask) reads it as its manager: the helpers are its HTML and file importers, and
 * the logger is the graph's.
 */
public final class AppEnvironment {
    public final BrowserApp app;
    public final BookmarkDao bookmarks;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;
    public final AppDispatchersHolder htmlImporter;
    public final ContextHelper fileImporter;
    public final Logger2 logger;

    public AppEnvironment(BrowserApp app, BookmarkDao bookmarks, CoroutineDispatchers dispatchers, SettingsStore settings,
                          AppDispatchersHolder holder, ContextHelper contextHelper) {
        this.app = app;
        this.bookmarks = bookmarks;
        this.dispatchers = dispatchers;
        this.settings = settings;
        this.htmlImporter = holder;
        this.fileImporter = contextHelper;
        this.logger = (Logger2) ComponentAccess.applicationComponent(app).logger.get();
    }
}
