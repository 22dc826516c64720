package unnamed;

/**
 * Downloads and caches the filter lists of the ad blocker (filterProvider).
 */
public final class CacheLoader {
    public final SourceFactory sources;
    public final OkHttpFactory httpFactory;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;

    public CacheLoader(SourceFactory sources, OkHttpFactory httpFactory, CoroutineDispatchers dispatchers, SettingsStore settings) {
        this.sources = sources;
        this.httpFactory = httpFactory;
        this.dispatchers = dispatchers;
        this.settings = settings;
    }
}
