package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zenveria.app.global.R

/**
 * The browser screen: a toolbar (the selected tab's address in an editable field, and the menu)
 * above the tab pager (the WebViews, inside the edge swipe and pull-to-refresh layouts), with the
 * full-screen video container on top. Submitting the field loads an address in the selected tab,
 * or searches the words with the search engine.
 */
@Composable
fun BrowserScreen(presenter: BrowserPresenter, snapshot: StateSnapshot, pager: View, customView: View, suggestions: SuggestionsModel) {
    Surface(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().navigationBarsPadding()) {
                val counter = remember { mutableIntStateOf(0) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) {
                        Caption.render(98f, counter, presenter.searchState, presenter, suggestions, null)
                    }
                    Menu(
                        onNewTab = { presenter.dispatch(NavigationAction(KeyShortcut.CTRL_T)) },
                        onReload = { presenter.dispatch(NavigationAction(KeyShortcut.CTRL_R)) },
                        onCloseTab = { presenter.dispatch(NavigationAction(KeyShortcut.CTRL_W)) },
                    )
                }
                HostedView(pager, Modifier.weight(1f).fillMaxWidth())
            }
            HostedView(customView, Modifier.fillMaxSize())
        }
    }
}

/** The toolbar's menu (new tab, reload, close tab), until the page menu is built. */
@Composable
private fun Menu(onNewTab: () -> Unit, onReload: () -> Unit, onCloseTab: () -> Unit) {
    var menuOpen by remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { menuOpen = true }) { Text(stringResource(R.string.action_menu)) }
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            DropdownMenuItem(text = { Text(stringResource(R.string.menu_new_tab)) }, onClick = { menuOpen = false; onNewTab() })
            DropdownMenuItem(text = { Text(stringResource(R.string.menu_reload)) }, onClick = { menuOpen = false; onReload() })
            DropdownMenuItem(text = { Text(stringResource(R.string.menu_close_tab)) }, onClick = { menuOpen = false; onCloseTab() })
        }
    }
}

/** An Android view the window built itself, shown in the Compose layout. */
@Composable
private fun HostedView(view: View, modifier: Modifier) {
    AndroidView(factory = {
        // A recreated composition finds the view still attached to its old host.
        (view.parent as? ViewGroup)?.removeView(view)
        view
    }, modifier = modifier)
}
