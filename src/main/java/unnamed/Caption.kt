package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
     * scroll offset, which the body itself applies; [listState] is the tab list's, which the
     * toolbar does not show.
     */
    @Composable
    @JvmStatic
    fun render(barSize: Float, counter: MutableIntState, config: SearchState, presenter: BrowserPresenter, browser: SuggestionsModel, listState: Any?) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Show-pager and accent stay at their defaults (bits 8 and 16).
            PageComposables.SearchResultsPanel(config, presenter, browser, true, null, p53.wrap(currentComposer), 0, 24)
        }
    }
}
