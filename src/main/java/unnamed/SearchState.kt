package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/** How the toolbar sits above the page: fixed, or scrolling away with the page (shown / hidden). */
enum class WindowMode { FIXED, SHOW, HIDE }

/** One tab as the tab switcher draws it: its group, title, address, workspace, whether it is shown, and its icon. */
open class TabItem(
    @JvmField val group: TabGroup?,
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val workspaceName: String?,
    @JvmField val isSelected: Boolean,
    @JvmField val icon: TabIcon,
)

/** One tab as the expanded search's site header and the tab switcher read it (the tab's id, to select or close it; its page's icon, or its title's letter). */
class TabEntry(@JvmField val id: Int, url: String, title: String, @JvmField val selected: Boolean, group: TabGroup? = null, icon: Bitmap? = null) :
    TabItem(group, title, url, null, selected, icon?.let { ImageTabIcon(it.asImageBitmap()) } ?: TabIconDefaults.LetterIcon)

/**
 * The browser screen's state as the search bar, the site header and the screen body read it: the
 * collapsed bar's text (the page's title or host), the address, the page status, the blocked
 * count, whether the search panel is open, and the window's tabs. [follow] keeps it in step with
 * the selected tab.
 */
class SearchState {
    @JvmField val query: MutableState<String> = mutableStateOf("")
    @JvmField val address: MutableState<String> = mutableStateOf("")
    @JvmField val pageStatus: MutableState<ChangeCheck> = mutableStateOf(HttpStatus.instance)
    @JvmField val blockedCount: MutableIntState = mutableIntStateOf(0)
    @JvmField val panelOpen: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val windowMode: MutableState<WindowMode> = mutableStateOf(WindowMode.FIXED)
    private val entries: MutableState<List<TabEntry>> = mutableStateOf(emptyList())
    /** The tab switcher is open (BrowserActivity.showTabSwitcher); it shows while this is true. */
    @JvmField val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /** The switcher's optional title-row button (close all tabs); nothing in the tree turns it on. */
    @JvmField val showFab: MutableState<Boolean> = mutableStateOf(false)
    /** The switcher's list scrolls to the shown tab while this is not -1 (ScrollDone resets it). */
    @JvmField val scrollToIndex: MutableIntState = mutableIntStateOf(-1)
    /** The shown page's address (the search field edits [address], not this). */
    private val pageUrl: MutableState<String> = mutableStateOf("")

    fun tabs(): List<TabEntry> = entries.value

    /** The tabs as the tab switcher lists them. */
    fun items(): List<TabEntry> = entries.value

    /** The shown tab's position among [items]; -1 with none. */
    fun currentPage(): Int = entries.value.indexOfFirst { it.selected }

    /** A web page is shown (not the home page or a blank tab). */
    fun hasPage(): Boolean = pageUrl.value.startsWith("http://") || pageUrl.value.startsWith("https://")

    @OptIn(ExperimentalCoroutinesApi::class)
    fun follow(tabs: TabModel, scope: CoroutineScope) {
        scope.launch {
            tabs.selected.flatMapLatest { tab ->
                if (tab == null) {
                    flowOf(null)
                } else {
                    combine(tab.url, tab.title, tab.loading, tab.icon) { _, _, _, _ -> tab }
                }
            }.collect { tab -> show(tabs, tab) }
        }
        // The blocked count belongs to the selected tab's page (its web client counts per page).
        scope.launch {
            tabs.selected.flatMapLatest { tab ->
                tab?.controller?.webViewClient?.blockedCount ?: flowOf(0)
            }.collect { blockedCount.intValue = (it as Number).toInt() }
        }
    }

    private fun show(tabs: TabModel, tab: BrowserTab?) {
        val url = tab?.url?.value.orEmpty()
        pageUrl.value = url
        address.value = url
        val title = tab?.title?.value.orEmpty()
        query.value = title.ifBlank { if (hasPage()) Uri.parse(url).host.orEmpty() else "" }
        pageStatus.value = when {
            tab?.loading?.value == LoadingState.LOADING -> LoadingCheck()
            url.startsWith("https://") -> HttpsScheme.instance
            else -> HttpStatus.instance
        }
        refresh(tabs, tab)

        val blocked = tab?.controller?.webViewClient?.blockedCount?.value
        blockedCount.intValue = (blocked as? Number)?.toInt() ?: 0
    }

    /** Lists the window's tabs again (a tab opened or closed while the shown one stays). */
    fun refresh(tabs: TabModel, tab: BrowserTab? = tabs.current()) {
        entries.value = tabs.list.map { TabEntry(it.id, it.url.value, it.title.value, it === tab, it.group, it.icon.value) }
    }
}
