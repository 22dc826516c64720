/*
 * Pairs a proxy refresh job with standalone suspend lambdas that each combine a flag with a second
 * value: mode checks, pair filtering, proxy status mapping and running a scope's work.
 */
package unnamed

import com.zenveria.app.global.R
import kotlinx.coroutines.withContext

class ProxyStatusJob(private val input: DataStoreOwner) {

    suspend operator fun invoke() {
        input.refresh()
    }
}

val desktopModeCheck: suspend (Boolean, SiteMode) -> Boolean = { enabled, mode ->
    enabled || mode == SiteMode.DESKTOP
}

val enabledPairFilter: suspend (Boolean, Pair<*, *>?) -> Pair<*, *>? = { enabled, pair ->
    if (enabled) pair else null
}

/**
 * The disabled check comes first, so (false, null) gives ProxyDisabled rather than the
 * missing-server error.
 */
val proxyStatusMapper: suspend (Boolean, ProxyServer?) -> Any = { enabled, server ->
    if (!enabled) {
        ProxyDisabled
    } else if (server == null) {
        ProxyError(R.string.proxy_missing_server)
    } else {
        ProxyReady(server)
    }
}

/**
 * The Boolean is ignored, and a closed scope fails with IllegalStateException before any work
 * runs.
 */
val scopedRun: suspend (ClosableScope, Boolean) -> Any? = { scope, _ ->
    check(!scope.closed.get()) { "This scope has already been closed." }
    withContext(scope.context) { scope.execute() }
}

val pairWithFlag: suspend (SourceState, Boolean) -> Pair<SourceState, Boolean> = { state, flag ->
    state to flag
}
