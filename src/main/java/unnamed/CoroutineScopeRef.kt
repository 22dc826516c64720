package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The scope a tab's clients launch their work in (the WebView client's scopeRef, the chrome
 * client's scope). It is the tab's own scope, so cancelling the tab cancels their tasks.
 */
class CoroutineScopeRef(@JvmField val scope: CoroutineScope) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
