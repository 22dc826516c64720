package unnamed;

/**
 * Handles requests against the primary repository over HTTP (formProvider); CoreRepository gets
 * it lazily.
 */
public final class RequestHandler {
    public final PrimaryRepository repository;
    public final OkHttpFactory httpFactory;
    public final Syncer proxyManager;
    public final CoroutineDispatchers dispatchers;
    public final SettingsStore settings;

    public RequestHandler(PrimaryRepository repository, OkHttpFactory httpFactory, Syncer proxyManager, CoroutineDispatchers dispatchers, SettingsStore settings) {
        this.repository = repository;
        this.httpFactory = httpFactory;
        this.proxyManager = proxyManager;
        this.dispatchers = dispatchers;
        this.settings = settings;
    }
}
