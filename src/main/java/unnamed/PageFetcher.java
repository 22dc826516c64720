package unnamed;

/**
 * Fetches pages over HTTP for the page archive.
 */
public final class PageFetcher {
    public final OkHttpFactory httpFactory;
    public final CoroutineDispatchers dispatchers;

    public PageFetcher(OkHttpFactory httpFactory, CoroutineDispatchers dispatchers) {
        this.httpFactory = httpFactory;
        this.dispatchers = dispatchers;
    }
}
