/*
 * Runs suspending blocks under one coroutine Mutex, either waiting for the lock or trying it once
 * without waiting and telling the block whether it got it.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConcurrencyGate(name: String) {

    val counter = CounterHolder()
    val scope = FlowWrapper()
    val mutex = Mutex()

    val currentCount: Int? get() = counter.counter.get()

    suspend fun <T> runExclusive(block: suspend () -> T): T {
        return mutex.withLock { block() }
    }

    /**
     * The block runs even when another caller holds the mutex, so it must check holdsMutex before
     * touching guarded state.
     */
    suspend fun <T> runWithLockState(block: suspend (holdsMutex: Boolean) -> T): T {
        // Only a lock acquired here is released afterwards.
        val holdsMutex = mutex.tryLock()
        return try {
            block(holdsMutex)
        } finally {
            if (holdsMutex) mutex.unlock()
        }
    }
}
