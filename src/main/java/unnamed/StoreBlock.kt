package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Flow body over a store. Kind 24 emits the node the proxy goes through (a NODE choice), or null
 * while the proxy is off, has no node selected or uses the manual server, now and after every
 * change of the proxy nodes, until the collector is cancelled.
 */
class StoreBlock(private val store: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            24 -> {
                val nodes = store as ProxyNodeRepository
                nodes.state.map { state ->
                    val node = state.selectedNode()
                    if (state.enabled && state.useNodes && node != null) EditCommandNode(EditType.NODE, node.code, node.name) else null
                }.distinctUntilChanged().collect { collector.emit(it) }
            }
            else -> throw IllegalArgumentException("StoreBlock kind $kind")
        }
    }
}
