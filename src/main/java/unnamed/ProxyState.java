package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The proxy's shared state (ServiceProvider case 10, the graph's syncStateProvider): one
 * instance for the app, handed to the proxy import menu (createFeatureService) and the WebView
 * client. Built on the dispatchers alone.
 */
public final class ProxyState {
    public final CoroutineDispatchers dispatchers;
    /**
     * The proxy's connection state: null while no proxy is set, a ProxyActiveState while one is
     * set but not connected (web requests are refused then, so none leaks past the proxy).
     */
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);

    public ProxyState(CoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }
}
