package unnamed

import com.zenveria.app.global.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Two-argument suspend block; [kind] selects which of the three variants runs.
 */
class ProxyCheckContinuation : suspend (Any?, Any?) -> Unit {
    /**
     * Each constructor fixes kind: 0 launches an action, 1 emits proxy status, and 2 emits a node
     * flow. runner is non-null only for kind 0.
     */
    private val kind: Byte
    private val o0: Any?
    private val runner: Any?

    constructor(hi1: ActionCoroutine, rd1: ProgressiveSeekState) {
        kind = 0
        runner = hi1
        o0 = rd1
    }

    // The constructors of kinds 1 and 2 moved to ProxyCheck.kt

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, s: Any?) {
        // The arguments are cast to the types this kind expects, so a mismatched argument throws
        // ClassCastException.
        when (kind.toInt()) {
            0 -> {
                val ae1 = p1 as ActionRequest
                val m0 = runner as ActionCoroutine
                val rd1 = o0 as ProgressiveSeekState
                m0.launchAction(ActionBlock(rd1, ae1, 3))
            }

            // Kinds 1 and 2 moved to ProxyCheck.kt
        }
    }
}
