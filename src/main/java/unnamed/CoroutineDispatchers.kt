package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app's three dispatchers, injected so that work is not tied to Dispatchers directly:
 * main for UI state, io for files, database and network, default for CPU work.
 */
class CoroutineDispatchers(
    @JvmField val main: CoroutineDispatcher,
    @JvmField val io: CoroutineDispatcher,
    val default: CoroutineDispatcher,
) {
    /** Where values that need the main thread are read (the clipboard). */
    val supplier: CoroutineDispatcher get() = main
}
