/*
 * Wraps an upstream flow so that a suspend action can emit into the downstream collector, either
 * before upstream collection starts (kind 0) or lazily just before the first upstream value (kind
 * 1). Which constructor is called, as set by the order of its two parameters, fixes kind, and
 * collect branches on it.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GuardedFlowCollector : Flow<Any?> {
    val kind: Byte
    val action: suspend (FlowCollector<Any?>) -> Unit
    val upstream: Flow<Any?>

    constructor(
        upstream: Flow<Any?>,
        action: suspend (FlowCollector<Any?>) -> Unit,
    ) {
        kind = 1
        this.upstream = upstream
        this.action = action
    }

    constructor(
        action: suspend (FlowCollector<Any?>) -> Unit,
        upstream: Flow<Any?>,
    ) {
        kind = 0
        this.action = action
        this.upstream = upstream
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind.toInt() == 0) {
            // Run the action on a context-checked collector first, then collect upstream
            val guard = ScopeGuard(collector, coroutineContext)
            try {
                action(guard)
            } finally {
                // Runs even when the action throws, so the guard is always released; in that case
                // upstream is never collected and the exception propagates.
                guard.release()
            }

            upstream.collect(collector)
        } else {
            // Local to each collect call, so every new collection runs the action again; if
            // upstream emits nothing, the action never runs.
            var started = false
            upstream.collect(
                object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        if (!started) {
                            started = true
                            // Runs before the first value is forwarded, so anything the action
                            // emits reaches downstream ahead of upstream's values.
                            action(collector)
                        }
                        collector.emit(value)
                    }
                },
            )
        }
    }
}
