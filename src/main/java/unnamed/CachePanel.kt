package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

/**
 * The parts of the cache-articles panel (OfflineCacheContent tag 0) that the tree lacks: its switch
 * rows and article rows, the toggle-all and start actions and the buttons' labels.
 */
object CachePanel {
    /** A label and a switch; tapping the row or the switch hands the new value to onToggle. */
    @Composable
    @JvmStatic
    fun switchRow(label: String, checked: Boolean, onToggle: Callback2) {
        Row(
            Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch) { onToggle.invoke(it) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f))
            Switch(checked, null)
        }
    }

    /** An article: its check box (readStates at index), title and address, and whether it is saved already. */
    @Composable
    @JvmStatic
    fun articleRow(page: PageEntry, readStates: SnapshotStateList<Boolean>, index: Int, saved: Boolean, pending: Boolean) {
        Row(
            Modifier.fillMaxWidth().toggleable(readStates[index], role = Role.Checkbox) { ReadStateToggle(readStates, index).invoke() }.padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(readStates[index], null)
            Column(Modifier.weight(1f).padding(start = 8.dp)) {
                Text(page.title.ifBlank { page.url })
                val status = if (pending) stringResource(R.string.offline_article_pending) else if (saved) stringResource(R.string.offline_article_saved) else page.url
                Text(status, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Kind 6: the panel's article list, one row an article. */
class ArticleListContent(
    private val pages: List<PageEntry>,
    private val readStates: SnapshotStateList<Boolean>,
    private val selectedUris: Set<String>,
    private val pendingUris: Set<String>,
    private val kind: Byte,
) : Callback2 {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).itemsIndexed(pages) { index, page ->
            CachePanel.articleRow(page, readStates, index, page.url in selectedUris, page.url in pendingUris)
        }
        return Unit
    }
}

/** Kind 2: every article's check box takes the other state (all on, or all off when all were on). */
class ListToggle(private val readStates: SnapshotStateList<Boolean>, private val allSelected: Boolean, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        for (i in readStates.indices) readStates[i] = !allSelected
    }
}

/** Kinds 7 and 8: a switch row's new value into its state (with images, only the current page). */
class StateToggle(private val state: MutableState<Any?>, private val kind: Byte) : Callback2 {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** Kind 0: the toggle-all button's word. */
class ToggleAllLabel(private val kind: Byte, private val allSelected: Boolean) : Function2<Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = {
        Text(stringResource(if (allSelected) R.string.offline_select_none else R.string.offline_select_all))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as Function2<Any?, Any?, Any?>).invoke(p53.unwrap(composer), changed)
}

/** The start button's word: save this page, or save the n chosen articles. */
class StartButtonLabel(private val selectedCount: Int, private val onlyCurrentState: MutableState<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = {
        Text(if (onlyCurrentState.value == true) stringResource(R.string.offline_cache_current) else stringResource(R.string.offline_cache_start, selectedCount))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as Function2<Any?, Any?, Any?>).invoke(p53.unwrap(composer), changed)
}

/**
 * Kind 1: the panel's start: the current page, or the chosen articles, join the offline save queue
 * (PageLoader, scrolling each page for its lazy images when with images is on); the panel closes.
 */
class CacheStartAction(
    private val currentPage: PageEntry?,
    private val pages: List<PageEntry>,
    private val dispatcher: BrowserPresenter,
    private val onlyCurrentState: MutableState<Any?>,
    private val readStates: SnapshotStateList<Boolean>,
    private val withImagesState: MutableState<Any?>,
    private val kind: Byte,
) : Action<Unit> {
    override fun invoke() {
        val entries = if (onlyCurrentState.value == true) listOfNotNull(currentPage) else pages.filterIndexed { i, _ -> readStates[i] }
        val loader = ComponentAccess.applicationComponent(dispatcher.application).rssProvider.get() as PageLoader
        loader.enqueue(entries, withImagesState.value == true)
        dispatcher.tools.close()
    }
}
