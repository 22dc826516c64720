package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 11: the route of a node's core. Each report of the proxy connector is published in the
 * app's proxy state; a ready core (ProxyReady) is a SOCKS5 route to its local port. While the core
 * starts the state is ProxyActiveState, so the WebView sends nothing past the proxy; once the
 * node is no longer chosen the state is cleared.
 */
class SyncedNodeFlow(private val commands: Flow<ProxyCommand>, private val syncer: Syncer, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        syncer.proxyState.state.value = ProxyActiveState("127.0.0.1", 0)
        try {
            commands.collect { command ->
                syncer.proxyState.state.value = command
                if (command is ProxyReady) {
                    collector.emit(Proxy(Proxy.Type.SOCKS, InetSocketAddress(command.config.host, command.config.port)))
                }
            }
        } finally {
            // The node is no longer chosen (or another is): its reports no longer stand.
            syncer.proxyState.state.value = null
        }
    }
}

/**
 * Kind 5: the route of the app's proxy state when no node is chosen: the manual server
 * (ProxyServerStatus) as an HTTP or SOCKS5 route, anything else direct.
 */
class MappedNodeFlow(private val states: Flow<Any?>, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        states.collect { state ->
            val server = (state as? ProxyServerStatus)?.server
            collector.emit(
                if (server == null) Proxy.NO_PROXY
                else Proxy(if (server.type == ProxyProtocol.SOCKS5) Proxy.Type.SOCKS else Proxy.Type.HTTP,
                    InetSocketAddress.createUnresolved(server.host, server.port))
            )
        }
    }
}
