package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * Imports the bundled default bookmarks (R.raw.default_bookmarks) and
 * bookmark files. logger is the app's Logger2, read through a cast by its users.
 */
public final class BookmarkImporter {

    public final BrowserApp browserApp;
    public final Object logger;

    public BookmarkImporter(BrowserApp browserApp, Object logger) {
        this.browserApp = browserApp;
        this.logger = logger;
    }
}
