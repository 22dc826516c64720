package unnamed;

import android.content.Context;

/**
 * Saved (offline) pages (menuProvider). It writes to the log repository and files saved pages
 * beside the bookmarks; the application keeps it as a singleton.
 */
public final class PageArchive {

    public final Context context;
    public final RedactingService log;
    public final Object archiveCache;
    public final BookmarkDao bookmarks;
    public final CoroutineDispatchers dispatchers;

    public PageArchive(Context context, RedactingService log, Object archiveCache, BookmarkDao bookmarks,
            CoroutineDispatchers dispatchers) {
        this.context = context;
        this.log = log;
        this.archiveCache = archiveCache;
        this.bookmarks = bookmarks;
        this.dispatchers = dispatchers;
    }
}
