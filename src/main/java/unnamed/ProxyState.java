package unnamed;

/**
 * The proxy's shared state (ServiceProvider case 10, the graph's syncStateProvider): one
 * instance for the app, handed to the proxy import menu (createFeatureService) and the WebView
 * client. Built on the dispatchers alone.
 */
public final class ProxyState {
    public final CoroutineDispatchers dispatchers;

    public ProxyState(CoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }
}
