package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The history list's state (the sheet the view model's openHistory shows): the visits of the
 * history store, newest first, as the expanded search's history rows (HistoryOptionsDialog) read
 * them (HistoryStore.search with no text matches every visit); null until read.
 */
class HistoryState(@JvmField val store: HistoryStore, private val scope: CoroutineScope) {
    val entries = mutableStateOf<List<HistoryOptionsDialog>?>(null)

    fun load() {
        scope.launch { entries.value = store.search("", Int.MAX_VALUE) }
    }
}

/** The history list (BrowserSheets draws it as the bookmarks panel): a tap opens the entry in the shown tab, Delete removes it. */
object HistoryPanel {
    @Composable
    @JvmStatic
    fun draw(state: HistoryState, presenter: BrowserPresenter) {
        Text(stringResource(R.string.menu_history), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        val entries = state.entries.value ?: return
        if (entries.isEmpty()) Text(stringResource(R.string.history_empty), Modifier.padding(16.dp))
        LazyColumn {
            items(entries) { entry ->
                ListItem({ Text(entry.label()) },
                    Modifier.clickable {
                        presenter.dispatch(DismissSheet)
                        presenter.dispatch(Search(entry.url()))
                    },
                    supportingContent = { Text(entry.url()) },
                    trailingContent = {
                        TextButton({ presenter.dispatch(DeleteHistoryEntry(entry.url())) }) { Text(stringResource(R.string.action_delete)) }
                    })
            }
        }
    }
}
