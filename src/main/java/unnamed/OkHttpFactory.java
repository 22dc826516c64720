package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the app's HTTP clients (cookieProvider); work runs in scope on the io dispatcher.
 */
public final class OkHttpFactory {
    public final CoroutineScope scope;
    public final CoroutineDispatchers dispatchers;
    public final TabRouter router;

    public OkHttpFactory(CoroutineScope scope, CoroutineDispatchers dispatchers, TabRouter router) {
        this.scope = scope;
        this.dispatchers = dispatchers;
        this.router = router;
    }
}
