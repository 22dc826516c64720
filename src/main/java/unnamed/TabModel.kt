package unnamed

import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The tabs of one browser window, in order, and the selected one. A tab's page is a
 * WebViewController the web layer builds (LayoutHolder); the session and the tab list bindings are
 * kept as providers until tabs are saved and restored through them.
 */
class TabModel(
    @JvmField val settings: SettingsStore,
    @JvmField val session: Provider<*>,
    @JvmField val tabList: Provider<*>,
) {
    @JvmField
    val list: MutableList<BrowserTab> = ArrayList()

    /** The tab the window shows; null while no tab is open. */
    val selected = MutableStateFlow<BrowserTab?>(null)

    /** Whether the selected tab can go back and forward (the edge swipe reads it). */
    val navigation = MutableStateFlow(ViewerState(false, false))

    /** Set to ask the toolbar to put the cursor into the address field (Ctrl+F, the search key). */
    val addressFocus = MutableStateFlow(false)

    private var layout: LayoutHolder? = null
    private var scope: CoroutineScope? = null
    private var nextId = 1

    fun current(): BrowserTab? = selected.value

    /** Called by the presenter once its window's web layer exists. */
    fun attach(layout: LayoutHolder, scope: CoroutineScope) {
        this.layout = layout
        this.scope = scope
    }

    /** Opens [url] in a new tab, selects it and loads it. */
    fun open(url: String): BrowserTab {
        val tab = BrowserTab(nextId++, url)
        list.add(tab)
        select(tab)
        load(tab, url)
        return tab
    }

    fun select(tab: BrowserTab) {
        selected.value = tab
        scope?.launch { refreshNavigation() }
    }

    fun close(tab: BrowserTab) {
        val index = list.indexOf(tab)
        if (index < 0) return
        list.removeAt(index)
        val controller = tab.controller
        tab.controller = null
        if (controller != null) scope?.launch { controller.destroy() }
        if (selected.value === tab) {
            // The neighbour on the left takes over, or the new first tab.
            selected.value = list.getOrNull(maxOf(0, index - 1))
        }
    }

    /** Loads [url] in [tab], creating the tab's page first if it has none. */
    fun load(tab: BrowserTab, url: String) {
        tab.url.value = url
        val controller = tab.controller ?: createController(tab).also { tab.controller = it }
        val scope = scope ?: return
        scope.launch {
            controller.loadUrl(url)
            refreshNavigation()
        }
    }

    /** Reloads [tab]'s page; a tab without a page loads its address. */
    fun reload(tab: BrowserTab) {
        val controller = tab.controller ?: return load(tab, tab.url.value)
        scope?.launch { controller.reload() }
    }

    /** Goes back in the selected tab's history; false when it has none to go back to. */
    suspend fun goBack(): Boolean {
        val controller = selected.value?.controller ?: return false
        if (!controller.canGoBack()) return false
        controller.goBack()
        refreshNavigation()
        return true
    }

    /** Goes forward in the selected tab's history, if it can. */
    suspend fun goForward() {
        val controller = selected.value?.controller ?: return
        if (!controller.canGoForward()) return
        controller.goForward()
        refreshNavigation()
    }

    private suspend fun refreshNavigation() {
        val controller = selected.value?.controller
        navigation.value = if (controller == null) {
            ViewerState(false, false)
        } else {
            ViewerState(controller.canGoBack(), controller.canGoForward())
        }
    }

    /** The addresses of the open tabs, in order (what the session store keeps). */
    fun urls(): List<String> = list.map { it.url.value }

    // The one place that asks the web layer for a tab's page.
    private fun createController(tab: BrowserTab): WebViewController {
        val layout = checkNotNull(layout) { "TabModel is not attached to a window" }
        return layout.create(tab, checkNotNull(scope))
    }
}
