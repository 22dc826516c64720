package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Case 6: moves the block counter's pending count into its total, then lets the next flush start. */
class CounterTask(
    @JvmField val counter: BlockCounter,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            6 -> {
                counter.flushScheduled.set(false)
                val added = counter.pending.getAndSet(0)
                counter.total.value = counter.total.value + added
            }
            else -> error("CounterTask case $kind is not written")
        }
    }
}
