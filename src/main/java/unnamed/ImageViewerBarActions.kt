package unnamed

import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The image viewer bar's button actions (the first commit's BoundAction, which the tree lacks), by
 * kind: 9 turns the pager (first) to the next image in the scope (second), from the last back to
 * the first; 10 hands the shown uri (second) to the callback (first).
 */
class BoundAction(private val first: Any?, private val second: Any?, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            9 -> {
                val pager = first as PagerState
                (second as CoroutineScope).launch { pager.animateScrollToPage((pager.currentPage + 1) % pager.pageCount) }
            }
            else -> (first as Callback2).invoke(second)
        }
    }
}

/** The bar's menu state (the first commit's StateSetter kinds 24 and 26 as the bar calls them): 26 opens the menu, 24 closes it. */
class StateFlagSetter(private val state: MutableState<Boolean>, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        state.value = kind.toInt() == 26
    }
}

/** The bar's menu item (the first commit's ItemLambda kind 12, as the menu calls it): closes the menu and hands the shown uri to the callback. */
class UriMenuAction(private val callback: Callback2, private val uri: Uri, private val expanded: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        callback.invoke(uri)
    }
}
