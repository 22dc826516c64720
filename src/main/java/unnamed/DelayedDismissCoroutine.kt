/*
 * Suspends 200 ms, then dismisses; cancellation during the wait skips dismiss.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun Dismissible.delayedDismissCoroutine() {
    delay(200)
    dismiss()
}
