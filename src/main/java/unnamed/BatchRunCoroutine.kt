/*
 * Loads a session, runs and then clears the actions queued in BatchState against one shared
 * BatchContext, and sets the ok flag under the mutex. It reports the session's hash, the store
 * count and the session.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun runBatch(repo: BatchRepository, state: BatchState): BatchResult {
    val mutex = Mutex()
    val okFlag = FlagHolder()
    val sessionHandler = SessionHolder()
    val headerResult = repo.load(true)
    sessionHandler.value = headerResult.session
    val params = BatchContext(mutex, okFlag, sessionHandler, repo)
    val block = state.pendingActions
    block?.forEach { fn -> fn(params) }
    state.pendingActions = null
    mutex.withLock {
        okFlag.value = true
    }
    return BatchResult(sessionHandler.value.hashCode(), repo.store().count(), sessionHandler.value)
}
