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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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
    val tabs = presenter.tabs
    val tab by tabs.selected.collectAsState()
    Surface(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().navigationBarsPadding()) {
                val counter = remember { mutableIntStateOf(0) }
                Caption.render(98f, counter, presenter.searchState, presenter, suggestions, null)
                HostedView(pager, Modifier.weight(1f).fillMaxWidth())
            }
            HostedView(customView, Modifier.fillMaxSize())
        }
    }
}

@Composable
private fun Toolbar(
    url: String,
    focus: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    onSubmit: (String) -> Unit,
    onNewTab: () -> Unit,
    onReload: () -> Unit,
    onCloseTab: () -> Unit,
) {
    // The field shows the tab's address until the user edits it; a new address resets it.
    var text by remember(url) { mutableStateOf(url) }
    var menuOpen by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusWanted by focus.collectAsState()
    LaunchedEffect(focusWanted) {
        if (focusWanted) {
            focusRequester.requestFocus()
            focus.value = false
        }
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f).focusRequester(focusRequester),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.address_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { onSubmit(text) }),
        )
        Box {
            TextButton(onClick = { menuOpen = true }) { Text(stringResource(R.string.action_menu)) }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                DropdownMenuItem(text = { Text(stringResource(R.string.menu_new_tab)) }, onClick = { menuOpen = false; onNewTab() })
                DropdownMenuItem(text = { Text(stringResource(R.string.menu_reload)) }, onClick = { menuOpen = false; onReload() })
                DropdownMenuItem(text = { Text(stringResource(R.string.menu_close_tab)) }, onClick = { menuOpen = false; onCloseTab() })
            }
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
