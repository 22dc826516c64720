package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

/**
 * The tab switcher's fixed button contents (StyleKeys.menuIconContent, optionalActionContent,
 * actionContent, bottomButtonContent, and the card's close button), which the tree names but
 * does not hold: a group's menu, close all tabs, a new tab, Done, close this tab.
 */
object TabSwitcherContents {
    @JvmField val menuIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_more_vert_white), stringResource(R.string.tab_group_menu)) }
    @JvmField val closeAllIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close), stringResource(R.string.tabs_close_all)) }
    @JvmField val newTabIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_action_plus), stringResource(R.string.menu_new_tab)) }
    @JvmField val doneLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.tabs_done)) }
    @JvmField val closeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close), stringResource(R.string.menu_close_tab)) }

    /**
     * The row under the search bar (Holder.render): the tab count, whose tap opens the tab
     * switcher (ShowTabSwitcher), and the page menu's button.
     */
    @Composable
    @JvmStatic
    fun pageButtons(config: SearchState, presenter: BrowserPresenter) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val label = stringResource(R.string.tabs)
            TextButton(onClick = { presenter.dispatch(ShowTabSwitcher) }, modifier = Modifier.semantics { contentDescription = label }) {
                Text(config.tabs().size.toString())
            }
            PageMenu.button(presenter)
        }
    }
}
