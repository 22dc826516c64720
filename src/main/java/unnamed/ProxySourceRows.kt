package unnamed

import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

/**
 * The proxy page's source and routing rows (the second list, over the proxy import menu). The
 * source is the manual server (index 0) or the nodes (index 1), as SettingsCollector kind 3 lists
 * them; the routing is a [RoutingMode] by its ordinal, kept in nodes.json and handed to the
 * proxy state the core is started with.
 */
private fun sourceLabel(menu: ProxyImportMenu, useNodes: Boolean): String =
    menu.resolver.getString(if (useNodes) R.string.proxy_source_nodes else R.string.proxy_source_manual)

private fun routingLabel(menu: ProxyImportMenu, mode: RoutingMode): String = menu.resolver.getString(when (mode) {
    RoutingMode.GLOBAL -> R.string.proxy_routing_global
    RoutingMode.BYPASS_MAINLAND_CHINA -> R.string.proxy_routing_bypass_mainland_china
})

/** A row's summary: 0 the source, 1 the routing. */
class ProxySourceLambda(val menu: ProxyImportMenu, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val config = menu.proxyRepository.getConfig()
        return if (kind.toInt() == 0) sourceLabel(menu, config.useNodes) else routingLabel(menu, config.routing)
    }
}

/** Stores the choice picked at the given index: 0 the source, 1 the routing (also the core's). */
class ProxySourceValue(val menu: ProxyImportMenu, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(index: Any?): Any? {
        val picked = (index as Number).toInt()
        if (kind.toInt() == 0) {
            menu.proxyRepository.setServer(menu.proxyRepository.getConfig().manualServer, picked == 1)
        } else {
            val mode = RoutingMode.values()[picked]
            menu.proxyRepository.update { it.copy(routing = mode) }
            menu.proxyState.routing.value = mode
        }
        return Unit
    }
}

/** The nodes row's summary (kind 1): the selected node's name, none while no node is selected. */
class ProxyNodesLambda(val menu: ProxyImportMenu, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = menu.proxyRepository.getConfig().selectedNode()?.name
}
