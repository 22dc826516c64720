package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The proxy's shared state (ServiceProvider case 10, the graph's syncStateProvider): one
 * instance for the app, handed to the proxy import menu (createFeatureService), the proxy
 * connector and the WebView client. Built on the dispatchers alone.
 */
class ProxyState(@JvmField val dispatchers: CoroutineDispatchers) {
    /**
     * The proxy's connection state: null while no proxy is set, a ProxyActiveState while one is
     * set but not connected (web requests are refused then, so none leaks past the proxy), else
     * the proxy connector's last report (ProxyReady, ProxyFailed).
     */
    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The nodes' measured latencies in milliseconds by node id; -1 is unreachable. */
    @JvmField
    val latencies: MutableStateFlow<Map<String, Int>> = MutableStateFlow(emptyMap())

    /** The routing the core is started with. */
    @JvmField
    val routing: MutableStateFlow<RoutingMode> = MutableStateFlow(RoutingMode.GLOBAL)

    fun snapshot(): ProxyConfigSnapshot = ProxyConfigSnapshot(routing.value)

    /**
     * Measures each node at once (ProxyPing, SuspendTask case 24, each storing its node's time
     * in [latencies] under the node's key) and returns when all are done.
     */
    suspend fun measure(nodes: List<ProxyNodeEntry>) {
        coroutineScope {
            for (node in nodes) {
                launch(dispatchers.io, block = ProxyPing(this@ProxyState, PingTarget(node.key, node.address, node.port), null)
                    as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}

/** A node the proxy pings (ProxyPing): its server, and the key its latency is stored under. */
class PingTarget(@JvmField val label: String, @JvmField val host: String, @JvmField val port: Int)
