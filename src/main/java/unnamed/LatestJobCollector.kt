/*
 * Keeps the job for the newest value in jobHolder. Each emitted value stops the job stored there
 * and waits for it to end, then starts collectorSource for that value and stores the new job, so a
 * stale value's block has finished before the next one begins.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cancels and joins the previously started job, then starts a new one for the latest value.
 */
class LatestJobCollector(
    private val jobHolder: ValueHolder,
    private val scope: CoroutineScope,
    private val collectorSource: suspend (Any?) -> Unit,
    private val mode: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val previous = jobHolder.value as Job?
        if (previous != null) {
            // Mode 0 cancels with NewValueCancellationException; any other byte cancels with
            // NewEventCancellationException.
            previous.cancel(
                if (mode.toInt() == 0) NewValueCancellationException() else NewEventCancellationException()
            )
            previous.join()
        }
        // UNDISPATCHED runs collectorSource at once, up to its first suspension, before emit
        // returns.
        jobHolder.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            collectorSource.invoke(value)
        }
    }

}
