package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts blocked requests over all tabs (the "blocked so far" figure). Request threads add to
 * pending; one flush task at a time moves pending into total on scope.
 */
class BlockCounter(@JvmField val scope: CoroutineScope) {
    @JvmField
    var disabled = false

    @JvmField
    val pending = AtomicInteger()

    @JvmField
    val flushScheduled = AtomicBoolean()

    @JvmField
    val total = MutableStateFlow(0L)
}
