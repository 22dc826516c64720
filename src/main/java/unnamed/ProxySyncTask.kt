package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * The proxy manager's job, case 4 of the first commit's SuspendTask2 (moved here unchanged; the
 * other cases of that merged file need classes the build does not have). It follows the node
 * the proxy goes through (StoreBlock 24), runs that node's core (ProxyCheckContinuation kind 2)
 * and applies each new route, dropping a core that is still starting when another node is chosen.
 */
class ProxySyncTask(private val receiver: Any?, create: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
                val syncer = receiver as Syncer
                val source = FlowOps.wrap(BlockFlow(StoreBlock(syncer.store, null, 24), 6))
                source.transformLatest<Any?, Any?>(ProxyCheckContinuation(syncer))
                    .collectLatest(ScopeBlock(syncer, null, 24))
                Unit
        }
    }
}
