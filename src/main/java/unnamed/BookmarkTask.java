package unnamed;

import com.zenveria.app.BrowserApp;

/** Bookmark work run with the application's cleanup tasks (ExportRequest). */
public final class BookmarkTask {

    public final BrowserApp app;

    public BookmarkTask(BrowserApp app) {
        this.app = app;
    }
}
