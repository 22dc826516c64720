package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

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

    /** Measures each node: the time to open a connection to its server, 5 s at most. */
    suspend fun measure(nodes: List<ProxyNodeEntry>) {
        val measured = coroutineScope {
            nodes.map { node -> async(dispatchers.io) { node.id to connectTime(node) } }.awaitAll()
        }
        latencies.value = latencies.value + measured
    }

    private fun connectTime(node: ProxyNodeEntry): Int = try {
        val start = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(node.address, node.port), 5000) }
        ((System.nanoTime() - start) / 1_000_000).toInt()
    } catch (e: IOException) {
        -1
    } catch (e: IllegalArgumentException) {
        -1
    }
}
