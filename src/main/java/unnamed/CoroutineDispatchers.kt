package unnamed

import kotlinx.coroutines.CoroutineDispatcher

// Compile placeholder for helper B's CoroutineDispatchers (drop at merge): the members helper C's
// classes read.
class CoroutineDispatchers(
    @JvmField val main: CoroutineDispatcher,
    @JvmField val io: CoroutineDispatcher,
    @JvmField val default: CoroutineDispatcher,
    @JvmField val dispatcher: CoroutineDispatcher,
)
