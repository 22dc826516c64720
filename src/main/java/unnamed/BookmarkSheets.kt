@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bookmarks panel's state (BookmarksPanel, the sheet the view model's openBookmarks shows):
 * the open folder ("" at the top level), its bookmarks as the first commit's folder listing
 * (BookmarkQuery) reads them from the bookmark store, and the folders below it.
 */
class BookmarkState(@JvmField val presenter: BrowserPresenter) {
    val store: BookmarkDao = ComponentAccess.applicationComponent(presenter.application).browserStateProvider.get()
    val folder = mutableStateOf("")
    val bookmarks = mutableStateOf<List<Bookmark>>(emptyList())
    /** Every folder of the store, for the editor's folder list. */
    val folders = mutableStateOf<List<String>>(emptyList())

    /** The folders directly below the open one. */
    fun subfolders(): List<String> = folders.value.filter { it.substringBeforeLast('/', "") == folder.value }

    fun open(path: String) {
        folder.value = path
        load()
    }

    fun load() {
        val path = folder.value
        presenter.scope.launch {
            @Suppress("UNCHECKED_CAST")
            val listed = withContext(store.dispatchers.io, BookmarkQuery(path, store, null) as suspend CoroutineScope.() -> Any?)
            folders.value = withContext(store.dispatchers.io) { store.folders() }
            if (folder.value != path) return@launch
            @Suppress("UNCHECKED_CAST")
            bookmarks.value = listed as List<Bookmark>
        }
    }

    /** The editor sheet over [bookmark] in place of the panel. */
    fun edit(bookmark: Bookmark) = presenter.viewModel.showSheet(BookmarkEditorSheet(this, bookmark))

    /** The editor's save: the store's update (BackgroundTask2 case 2, BookmarkUpdate), then the panel again. */
    fun save(old: Bookmark, title: String, url: String, folder: String) {
        presenter.scope.launch {
            withContext(store.dispatchers.io) { BookmarkUpdate(store, Bookmark(url, title, old.position, folder), old).invokeSuspend(Unit) }
            presenter.viewModel.showSheet(this@BookmarkState)
            load()
        }
    }
}

/** The add/edit-bookmark sheet (BookmarkEditorContent) over the panel's [state]. */
class BookmarkEditorSheet(@JvmField val state: BookmarkState, @JvmField val bookmark: Bookmark)

/** Kind 0: the bookmarks header's button icon: back in a folder, else close. */
class BookmarkLambda(private val state: BookmarkState, private val kind: Byte) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        if (state.folder.value.isEmpty()) Icon(painterResource(R.drawable.ic_close), stringResource(R.string.bookmark_close))
        else Icon(painterResource(R.drawable.ic_action_back), stringResource(R.string.action_back))
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), changed as Int)
        return Unit
    }
}

/** Kind 0: the panel's list: the open folder's folders (a tap opens one), then its bookmarks (a tap opens the page, the edit button the editor). */
class BookmarkListLambda(private val state: BookmarkState, private val presenter: BrowserPresenter, private val kind: Byte) : u33 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.items(state.subfolders()) { path ->
            ListItem({ Text(path.substringAfterLast('/')) }, Modifier.clickable { state.open(path) })
        }
        list.items(state.bookmarks.value) { bookmark ->
            ListItem({ Text(bookmark.title.orEmpty().ifEmpty { bookmark.url }) },
                Modifier.clickable {
                    presenter.dispatch(DismissSheet)
                    presenter.dispatch(Search(bookmark.url))
                },
                supportingContent = { Text(bookmark.url) },
                trailingContent = {
                    IconButton({ state.edit(bookmark) }) { Icon(painterResource(R.drawable.ic_edit), stringResource(R.string.bookmark_edit)) }
                })
        }
        return Unit
    }
}

/** Kind 4: the bookmarks header's button: up one folder, or at the top level close the panel. */
class DispatcherAction(private val presenter: BrowserPresenter, private val kind: Byte) : Action<Any?> {
    override fun invoke(): Any? {
        val state = presenter.viewModel.uiState.value.sheet as? BookmarkState
        if (state == null || state.folder.value.isEmpty()) presenter.dispatch(DismissSheet)
        else state.open(state.folder.value.substringBeforeLast('/', ""))
        return Unit
    }
}

/** The editor's folder choice (FolderMenuContent): the chosen folder, read-only, and the list that changes it; "" is the top level. */
object BookmarkFolders {
    @Composable @JvmStatic
    fun choice(scope: ExposedDropdownMenuBoxScope, folders: List<*>, choice: MutableState<Any?>, expanded: MutableState<Any?>) = with(scope) {
        val top = stringResource(R.string.action_bookmarks)
        OutlinedTextField((choice.value as String).ifEmpty { top }, {}, Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            readOnly = true, singleLine = true, label = { Text(stringResource(R.string.bookmark_folder)) })
        ExposedDropdownMenu(expanded.value == true, { expanded.value = false }) {
            for (folder in folders) {
                DropdownMenuItem({ Text((folder as String).ifEmpty { top }) }, {
                    choice.value = folder
                    expanded.value = false
                })
            }
        }
    }
}

/** Kind 6: the folder list's expanded flag takes the box's value. */
class StateUpdateLambda(private val state: MutableState<Any?>, private val kind: Byte) : u33 {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** Kind 0: the editor's save: hands the fields and the folder to the sheet's save (content) and hides the sheet. */
class SaveBookmarkAction(
    private val scope: CoroutineScope, private val sheet: SheetState, private val content: Function3<Any?, Any?, Any?, Any?>,
    private val title: TextFieldState, private val url: TextFieldState, private val folder: MutableState<Any?>, private val kind: Byte,
) : Action<Any?> {
    override fun invoke(): Any? {
        content.invoke(title.text.toString(), url.text.toString(), folder.value)
        scope.launch { sheet.hide() }
        return Unit
    }
}

/** Kind 3: the editor's cancel (when adding): hides the sheet and closes it. */
class DialogActionLambda(private val scope: CoroutineScope, private val sheet: SheetState, private val presenter: BrowserPresenter, private val kind: Byte) :
    Action<Any?> {
    override fun invoke(): Any? {
        scope.launch { sheet.hide() }.invokeOnCompletion { presenter.dispatch(DismissSheet) }
        return Unit
    }
}

/** The bookmark editor's labels and button words (the editor's composable singletons). */
object hr1 {
    @JvmField val f: @Composable () -> Unit = { Text(stringResource(R.string.bookmark_title_hint)) }
    @JvmField val g: @Composable () -> Unit = { Text(stringResource(R.string.bookmark_title)) }
    @JvmField val h: @Composable () -> Unit = { Text(stringResource(R.string.bookmark_address_hint)) }
    @JvmField val i: @Composable () -> Unit = { Text(stringResource(R.string.bookmark_address)) }
    @JvmField val l: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    @JvmField val m: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_save)) }
}
