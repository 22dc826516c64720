package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up task of the ad blocker (BrowserApp's "MultiStepSuspendLambda(afb, null, 10)", which is
 * not the class in MultiStepSuspendLambda.kt): kind 10 loads the cached copies of the stored filter
 * lists, without network.
 */
class FilterInitTask(private val receiver: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            10 -> (receiver as ContentSyncHolder).loadCached()
            else -> throw IllegalArgumentException("FilterInitTask kind $kind")
        }
    }
}
