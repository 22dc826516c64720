/*
 * Runs one of five browser-data task variants on scope's io dispatcher. The variant number is
 * fixed by label. runTask suspends until withContext returns.
 */
package unnamed

import com.zenveria.app.BrowserApp
import kotlinx.coroutines.withContext

public final class BrowserTaskRunner(
    @JvmField val app: BrowserApp,
    val scope: CoroutineDispatchers,
    val label: Byte
) {

    // Runs the task selected by label on the dispatcher of scope
    public suspend fun runTask() {
        // Labels 0 to 3 map to variants 3, 10, 12 and 15. Any other label, including a negative
        // byte, gets variant 16.
        when (label.toInt()) {
            0 -> withContext(scope.io, BrowserDataTaskContinuation(this, null, 3))
            1 -> withContext(scope.io, BrowserDataTaskContinuation(this, null, 10))
            2 -> withContext(scope.io, BrowserDataTaskContinuation(this, null, 12))
            3 -> withContext(scope.io, BrowserDataTaskContinuation(this, null, 15))
            else -> withContext(scope.io, BrowserDataTaskContinuation(this, null, 16))
        }
    }
}
