@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SearchBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 2: a tap on the collapsed search bar opens the search panel and expands the bar into it. */
class SearchBarClick(val scope: CoroutineScope, val sheetState: SearchBarState, val presenter: BrowserPresenter, val kind: Byte) : () -> Unit {
    override fun invoke() {
        presenter.searchState.panelOpen.value = true
        scope.launch { sheetState.animateToExpanded() }
    }
}

/**
 * The search bar's buttons (kinds 20-23, spelled DispatchAction by the bar; that name is another
 * merged class): 20 stops the loading page, 21 (the secure-connection icon) shows the site's
 * information, 22 closes the search panel, 23 (the blocked-count badge) shows the blocked trackers.
 */
class SearchBarAction(val presenter: BrowserPresenter, val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            20 -> presenter.dispatch(StopLoading)
            21 -> presenter.dispatch(ShowSiteInfo)
            22 -> presenter.searchState.panelOpen.value = false
            else -> presenter.dispatch(ShowTrackers)
        }
    }
}
