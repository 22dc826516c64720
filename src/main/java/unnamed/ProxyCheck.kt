package unnamed

import com.zenveria.app.global.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Two-argument suspend block; [kind] selects which of the variants runs. Kinds 1 and 2 (the
 * proxy's status and node flows) are moved here from ProxyCheckContinuation.kt, whose kind 0
 * needs the excluded ActionCoroutine.
 */
class ProxyCheckContinuation : suspend (Any?, Any?) -> Unit {
    /**
     * Each constructor fixes kind: 0 launches an action, 1 emits proxy status, and 2 emits a node
     * flow. runner is non-null only for kind 0.
     */
    private val kind: Byte
    private val o0: Any?
    private val runner: Any?

    constructor(ky: Syncer) {
        kind = 2
        runner = null
        o0 = ky
    }

    internal constructor(e: ProxyConnector) {
        kind = 1
        runner = null
        o0 = e
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, s: Any?) {
        // The arguments are cast to the types this kind expects, so a mismatched argument throws
        // ClassCastException.
        when (kind.toInt()) {
            1 -> {
                val collector = p1 as FlowCollector<Any?>
                val sVar = s as ProxyNodes
                val e = o0 as ProxyConnector
                // Checks run in order: disabled, then server not ready, then no selected node. A
                // disabled proxy therefore emits ProxyDisabled even when its server is missing.
                if (!sVar.enabled) {
                    collector.emit(ProxyDisabled)
                } else if (!sVar.serverReady) {
                    val server = sVar.server
                    collector.emit(
                        if (server != null) ProxyServerStatus(server) else ProxyMessage(R.string.proxy_missing_server)
                    )
                } else {
                    val node = sVar.selectedNode
                    if (node != null) {
                        e.emitStatus(collector, node, sVar.connectOptions)
                    } else {
                        collector.emit(ProxyMessage(R.string.proxy_no_node_selected))
                    }
                }
            }

            else -> {
                val collector = p1 as FlowCollector<Any?>
                val ky = o0 as Syncer
                val node = s as EditCommandNode?
                // Switch to the flow for the given node, or to the default flow when none is given
                val structureFlow: Flow<Any?> = if (node != null) {
                    SyncedNodeFlow(ky.nodeSource.observeEdit(node), ky, 11)
                } else {
                    MappedNodeFlow(ky.nodeSource.observe(), 5)
                }
                // Collects the chosen flow inside this call, suspending until that flow completes.
                collector.emitAll(structureFlow)
            }
        }
    }
}
