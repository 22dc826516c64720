@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged collecting tasks, picked by [kind]. Kind 16 (BrowserApp) makes a SpaceStarter follow the
 * workspace whose id is the argument. Kind 3 (the expanded search) brings the search bar to the
 * search state's panelOpen, and closes the panel when the bar collapses on its own (back).
 */
class CollectAction(
    private val receiver: Any?,
    private val argument: Any?,
    create: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    private var third: Any? = null

    constructor(receiver: Any?, argument: Any?, third: Any?, create: Continuation<Any?>?, kind: Byte) :
        this(receiver, argument, create, kind) {
        this.third = third
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            16 -> {
                (receiver as SpaceStarter).start(argument as String)
                Unit
            }
            3 -> {
                val bar = receiver as SearchBarState
                val state = argument as SearchState
                if (state.panelOpen.value) bar.animateToExpanded() else bar.animateToCollapsed()
                snapshotFlow { bar.currentValue }.collect {
                    if (it == SearchBarValue.Collapsed && !bar.isAnimating) state.panelOpen.value = false
                }
            }
            else -> throw IllegalArgumentException("CollectAction kind $kind")
        }
    }
}
