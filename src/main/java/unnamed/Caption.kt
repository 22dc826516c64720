package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The screen body's toolbar (Caption.render): the search bar's row. */
object Caption {
    /**
     * Draws the search bar (PageComposables.SearchResultsPanel, a RowScope content) in the
     * toolbar row. [barSize] and [counter] are the toolbar's height and
     * scroll offset, which the body itself applies; [listState] is the tab switcher's list, which
     * opens under the search bar.
     */
    @Composable
    @JvmStatic
    fun render(barSize: Float, counter: MutableIntState, config: SearchState, presenter: BrowserPresenter, browser: SuggestionsModel, listState: Any?) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Show-pager and accent stay at their defaults (bits 8 and 16).
            PageComposables.SearchResultsPanel(config, presenter, browser, true, null, p53.wrap(currentComposer), 0, 24)
        }
        // The tab switcher opens under the toolbar, over the page (TabGroupSwitch shows while config.isLoading).
        TabGroupComposablesKt.TabGroupSwitch(config, listState as LazyListState, presenter, p53.wrap(currentComposer) as Composer2, 0)
    }
}
