package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the proxy manager's settings into the route to use: Proxy.NO_PROXY when the proxy is off
 * or incomplete, otherwise a proxy of the stored type at host:port.
 */
class SyncTransform(create: Continuation<Any?>?, private val syncer: Syncer) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val settings = value as Syncer.ProxySettings
        val host = settings.host
        if (!settings.enabled || host.isNullOrBlank() || settings.port !in 1..65535) {
            collector.emit(Proxy.NO_PROXY)
        } else {
            // Left unresolved, so a SOCKS proxy resolves the names and DNS does not leak.
            collector.emit(Proxy(settings.type, InetSocketAddress.createUnresolved(host.trim(), settings.port)))
        }
    }
}
