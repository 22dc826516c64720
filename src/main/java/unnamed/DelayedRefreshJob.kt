package unnamed

import kotlinx.coroutines.CoroutineScope

// Starts the callback task in the owner's scope, then runs the follow-up task for the
// started job with delayMs passed as its time limit.
class DelayedRefreshJob(
    private val owner: ScopedRunner,
    private val callback: Callback2,
    private val delayMs: Short,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val result = CoroutineStarter.start(
            owner.scope,
            owner.context,
            CallbackTask(callback, null, 2),
            2,
        )
        // delayMs is a Short, so the limit can never exceed 32767 ms.
        return TimeLimit.runWithin(delayMs.toLong(), SuspendTask2(result, null, 19))
    }
}
