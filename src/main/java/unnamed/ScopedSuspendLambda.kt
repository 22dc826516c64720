/*
 * Wraps a SessionCleaner in lambdas that run its cleanup with a given dispatch kind, or close it
 * when the resume result is false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Suspend lambdas that act on a [SessionCleaner]. */
@JvmInline
value class ScopedSuspendLambda(private val owner: SessionCleaner) {

    fun scopeDefault(): suspend CoroutineScope.() -> Unit = {
        owner.runCleanup(DispatchKind.Default)
    }

    fun scopeUserInput(): suspend CoroutineScope.() -> Unit = {
        owner.runCleanup(DispatchKind.UserInput)
    }

    fun scopeResumed(): suspend (Boolean) -> Unit = { resumed ->
        if (!resumed) {
            owner.close()
        }
    }
}
