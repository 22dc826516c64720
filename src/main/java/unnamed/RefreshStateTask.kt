package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenveria.app.browser.BrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 12 (onCreate): pull-to-refresh is offered only while a tab is open.
 */
class RefreshStateTask(
    private val activity: BrowserActivity,
    private val layout: SwipeRefreshLayout,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            12 -> activity.presenter.tabs.selected.collect { tab -> layout.isEnabled = tab != null }
            else -> throw IllegalArgumentException("RefreshStateTask kind $kind")
        }
    }
}
