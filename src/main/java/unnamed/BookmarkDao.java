package unnamed;

import android.content.Context;

/**
 * The bookmarks store (browserStateProvider). The application keeps it as a singleton; the
 * settings screen and the browser read it through the graph.
 */
public final class BookmarkDao {

    public final Context context;
    public final CoroutineDispatchers dispatchers;

    public BookmarkDao(Context context, CoroutineDispatchers dispatchers) {
        this.context = context;
        this.dispatchers = dispatchers;
    }
}
