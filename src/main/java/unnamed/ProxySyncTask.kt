package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * The proxy manager's job, case 4 of the first commit's SuspendTask2 (moved here unchanged; the
 * other cases of that merged file need classes the build does not have). It follows the stored
 * proxy settings and applies each new route, dropping a route that is still being worked out
 * when newer settings arrive.
 */
class ProxySyncTask(private val receiver: Any?, create: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
                val syncer = receiver as Syncer
                val source = FlowOps.wrap(BlockFlow(StoreBlock(syncer.store, null, 24), 6))
                source.transformLatest(SyncTransform(null, syncer))
                    .collectLatest(ScopeBlock(syncer, null, 24))
                Unit
        }
    }
}
