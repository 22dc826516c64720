package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * Builds the app's HTTP clients (cookieProvider); work runs in scope on the io dispatcher. The
 * workspace editor takes it as the client's provider (get: the shared client).
 */
public final class OkHttpFactory implements Provider<OkHttpClient> {
    public final CoroutineScope scope;
    public final CoroutineDispatchers dispatchers;
    public final TabRouter router;
    private OkHttpClient client;

    public OkHttpFactory(CoroutineScope scope, CoroutineDispatchers dispatchers, TabRouter router) {
        this.scope = scope;
        this.dispatchers = dispatchers;
        this.router = router;
    }

    /**
     * The shared client, built on first use so its connection pool and threads are shared by all
     * callers. It uses the default ProxySelector, which the proxy manager sets.
     */
    public synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .build();
        }
        return client;
    }

    /** The shared client, as AttributionClient asks for it (its ClientFactory). */
    public OkHttpClient create() {
        return client();
    }

    @Override
    public OkHttpClient get() {
        return client();
    }
}
