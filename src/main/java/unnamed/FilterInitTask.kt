package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Start-up task of the ad blocker (BrowserApp's "MultiStepSuspendLambda(afb, null, 10)", which is
 * not the class in MultiStepSuspendLambda.kt): kind 10 loads the filter lists cached on disk, on
 * the io dispatcher.
 */
class FilterInitTask(private val receiver: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            10 -> {
                val holder = receiver as ContentSyncHolder
                withContext(holder.dispatchers.io) { holder.loadCached() }
                Unit
            }
            else -> throw IllegalArgumentException("FilterInitTask kind $kind")
        }
    }
}
