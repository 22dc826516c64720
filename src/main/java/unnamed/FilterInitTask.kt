package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend tasks that BrowserApp and BrowserChromeClient launch as "MultiStepSuspendLambda",
 * which is not the class in MultiStepSuspendLambda.kt: kind 10 (BrowserApp's
 * MultiStepSuspendLambda(afb, null, 10)) loads the ad blocker's cached copies of the stored filter
 * lists, without network; kind 17 (the chrome client's onReceivedTitle) sends the page title on the
 * client's title channel.
 */
class FilterInitTask(private val receiver: Any?, private val value: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    constructor(receiver: Any?, create: Continuation<Any?>?, kind: Byte) : this(receiver, null, create, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            10 -> (receiver as ContentSyncHolder).loadCached()
            17 -> (receiver as BrowserChromeClient).titleChannel.emit(value)
            else -> throw IllegalArgumentException("FilterInitTask kind $kind")
        }
    }
}
