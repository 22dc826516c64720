package unnamed;

import dagger.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * The repositories the app's core features read, gathered in one object (navigationRouter). The
 * request handler is lazy because it needs the proxy manager, which itself needs this object.
 */
public final class CoreRepository {
    public final RecordSource records;
    public final LocalDatabase database;
    public final ProxyNodeRepository primary;
    public final SecondaryRepository secondary;
    public final Lazy<FeedManager> requestHandler;
    public final CoroutineScope scope;
    public final Boolean incognito;

    public CoreRepository(RecordSource records, LocalDatabase database, ProxyNodeRepository primary, SecondaryRepository secondary,
                          Lazy<FeedManager> requestHandler, CoroutineScope scope, Boolean incognito) {
        this.records = records;
        this.database = database;
        this.primary = primary;
        this.secondary = secondary;
        this.requestHandler = requestHandler;
        this.scope = scope;
        this.incognito = incognito;
    }
}
