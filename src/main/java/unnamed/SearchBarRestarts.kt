/*
 * Each class keeps the arguments of one PageComposables call and, when invoked with a composer,
 * calls that composable again with the same values, so the group can be recomposed on its own. The
 * flags argument is ignored: the changed value comes from the stored one with its low bit set,
 * passed through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.updateChangedFlags

// The search bar's restart lambdas: each runs its composable again with the arguments it was
// called with (the missing BadgeRestart, SearchPanelRestart and PagerRestart).

/** Kind 1: PageComposables.BlockedPageItem. */
class BadgeRestart(val count: Int, val action: () -> Unit, val changed: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The composer argument must be a Composer, or the cast throws; changed 6, for example,
        // goes on as 7.
        PageComposables.BlockedPageItem(count, action, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** PageComposables.SearchResultsPanel. */
class SearchPanelRestart(
    val state: SearchState, val actions: BrowserPresenter, val pager: SuggestionsModel, val showPager: Boolean,
    val accent: FloatSpec?, val changed: Int, val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Only changed gets its low bit set; defaults is passed on unchanged.
        PageComposables.SearchResultsPanel(state, actions, pager, showPager, accent, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Kind 2: PageComposables.TabContentPager. */
class PagerRestart(
    val kind: Byte, val changed: Int, val state: SearchState, val actions: BrowserPresenter, val pager: SuggestionsModel,
    val sheetState: SearchBarState,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The kind value is stored but never passed to TabContentPager.
        PageComposables.TabContentPager(state, actions, pager, sheetState, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
