@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.app.Application
import android.os.Process
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The expanded search's own actions (the site header's buttons, a suggestion's trailing button,
// and the bar collapsing after a choice).

/**
 * The site header's first two buttons: kind 0 copies the page's address, kind 3 shares the page;
 * both close the search. With the presenter first, a page-menu item.
 */
class ActionLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Byte) : () -> Unit {
    /** The page menu's items (PageMenuContent): the menu closes and the presenter runs the item of this kind. */
    constructor(presenter: BrowserPresenter, menu: MutableState<Boolean>, kind: Byte) : this(presenter, menu, null, kind)

    /** The tab switcher's buttons: 10 closes all tabs, 11 opens a new tab, 12 (Done) closes the switcher; 14 and 15 the user scripts sheet's rows. */
    constructor(presenter: BrowserPresenter, kind: Byte) : this(presenter, null, null, kind)

    override fun invoke() {
        if (first is BrowserPresenter && second == null) {
            when (kind.toInt()) {
                10 -> first.dispatch(CloseAllTabs)
                11 -> first.dispatch(NewTab)
                // This page's user scripts sheet (PageUserScriptsSheet): 14 Manage opens the script manager, 15 finds scripts.
                14 -> return first.dispatch(OpenExtensions)
                15 -> return MenuRows.findScripts(first)
            }
            first.hideTabSwitcher()
            return
        }
        if (first is BrowserPresenter) {
            @Suppress("UNCHECKED_CAST")
            (second as MutableState<Boolean>).value = false
            first.onEvent(MenuClickEvent(MenuSelection.entries[kind.toInt()]))
            return
        }
        val scope = first as CoroutineScope
        val bar = second as SearchBarState
        val presenter = third as BrowserPresenter
        when (kind.toInt()) {
            0 -> presenter.copyPageAddress()
            else -> presenter.dispatch(SharePage)
        }
        scope.launch(block = SearchCollapseTask(bar, presenter, null, 5))
    }
}

/**
 * Kind 0: the site header's edit button counts up, and the search field puts the caret at the end.
 * Kind 6 (posted by LanguageChangeContinuation after it started the settings again): the process
 * ends, as RestartRunnable's does, so the app comes back in the new language.
 */
class LaunchRunnable private constructor(private val counter: MutableIntState?, private val app: Application?, private val kind: Byte) : () -> Unit, Runnable {
    constructor(counter: MutableIntState, kind: Byte) : this(counter, null, kind)
    constructor(app: Application, kind: Byte) : this(null, app, kind)

    override fun invoke() {
        counter!!.intValue++
    }

    override fun run() {
        Process.killProcess(Process.myPid())
    }
}

/** Kind 16: a suggestion's trailing button opens it in a new tab. */
class ItemLambda(private val presenter: BrowserPresenter, private val item: LabelProvider, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        presenter.openInNewTab(item)
    }
}

/** Kind 5: after a choice the search closes (the panel, then the bar). */
class SearchCollapseTask(
    private val bar: SearchBarState,
    private val presenter: BrowserPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.searchState.panelOpen.value = false
        bar.animateToCollapsed()
    }
}
