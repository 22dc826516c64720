package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenveria.app.browser.BrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Kind 12 (onCreate): pull-to-refresh is offered only while a tab is open and the display page's
 * "Pull to refresh" is on (read at each tab selection), and its spinner ends when the selected tab's
 * page is no longer loading.
 */
class RefreshStateTask(
    private val activity: BrowserActivity,
    private val layout: SwipeRefreshLayout,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            12 -> activity.presenter.tabs.selected.collectLatest { tab ->
                layout.isEnabled = tab != null && activity.getSharedPreferences("display", 0).getBoolean("pull_to_refresh", true)
                tab?.loading?.collect { state -> if (state != LoadingState.LOADING) layout.isRefreshing = false }
            }
            else -> throw IllegalArgumentException("RefreshStateTask kind $kind")
        }
    }
}
