// Adapter: kotlinx.coroutines.NonCancellable (cleanup that runs also when the caller is cancelled) under the name ReportDispatcher.Failure.
package unnamed

import kotlinx.coroutines.NonCancellable

object ReportDispatcher {
    val Failure = NonCancellable
}
