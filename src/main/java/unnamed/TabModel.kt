package unnamed

import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import com.zenveria.app.browser.BrowserActivity
import com.zenveria.app.userscript.manager.UserScriptsActivity
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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

    private var view: BrowserView? = null
    private var assets: AssetManager? = null
    private var dispatchers: CoroutineDispatchers? = null
    private var scope: CoroutineScope? = null
    private var nextId = 1

    /** Set by the window: gets a tab's full-screen video state (StateModel.fullscreen). */
    @JvmField
    var fullscreen: MutableStateFlow<Boolean>? = null

    fun current(): BrowserTab? = selected.value

    /** Where visits are recorded; null in an incognito window (set by the presenter). */
    @JvmField
    var history: HistoryStore? = null

    /** The window's tab groups (the tab switcher shows a tab under its group). */
    @JvmField
    val groups: MutableList<TabGroup> = ArrayList()

    /** Puts the tab into [group], or out of any group with null. */
    fun moveTab(tabId: Int, group: TabGroup?) {
        list.firstOrNull { it.id == tabId }?.group = group
    }

    /** Called by the presenter once its window's web layer exists. */
    fun attach(view: BrowserView, assets: AssetManager, dispatchers: CoroutineDispatchers, scope: CoroutineScope) {
        this.view = view
        this.assets = assets
        this.dispatchers = dispatchers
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
        val controller = tab.controller
        scope?.launch {
            controller?.activate()
            refreshNavigation()
        }
    }

    fun close(tab: BrowserTab) {
        val index = list.indexOf(tab)
        if (index < 0) return
        list.removeAt(index)
        val controller = tab.controller
        tab.controller = null
        if (controller != null) {
            scope?.launch {
                controller.destroy()
                controller.scope.cancel()
            }
        }
        if (selected.value === tab) {
            // The neighbour on the left takes over, or the new first tab.
            list.getOrNull(maxOf(0, index - 1))?.let { select(it) } ?: run { selected.value = null }
        }
    }

    /** Opens a tab on [source] (a page's new window), next to the others, and selects it. */
    fun open(source: TabSource): BrowserTab {
        val tab = BrowserTab(nextId++, "")
        list.add(tab)
        selected.value = tab
        tab.controller = createController(tab, source)
        select(tab)
        return tab
    }

    /** Loads [url] in [tab], creating the tab's page first if it has none. */
    fun load(tab: BrowserTab, url: String) {
        tab.url.value = url
        val scope = scope ?: return
        val existing = tab.controller
        if (existing == null) {
            // A new page loads its source by itself.
            val controller = createController(tab, UrlTabSource(url))
            tab.controller = controller
            scope.launch {
                if (selected.value === tab) controller.activate()
                refreshNavigation()
            }
        } else {
            scope.launch {
                existing.loadUrl(url)
                refreshNavigation()
            }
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

    // The one place that asks the web layer for a tab's page: the tab gets its own scope (its
    // clients' tasks end with it), a WebView client, and a controller shown by the window's pager.
    private fun createController(tab: BrowserTab, source: TabSource): WebViewController {
        val view = checkNotNull(view) { "TabModel is not attached to a window" }
        val assets = checkNotNull(assets)
        val tabScope = CoroutineScope(checkNotNull(dispatchers).main + SupervisorJob())
        val scopeRef = CoroutineScopeRef(tabScope)
        val client = view.composite.create(
            emptyMap<String, Callback2>(),
            AssetResolver(assets, "page_assets"),
            AssetResolver(assets, "error"),
            scopeRef,
            settings.browserSettings(),
        )
        // The pager that hosts the tabs' WebViews is also the pool they lease them from.
        val pager = view.layout.factory.p1.get() as WebViewPool
        val priority = if (selected.value === tab) Priority.HIGH else Priority.LOW
        val controller = view.layout.create(
            tab.id, source, pager, settings.extraHeaders, client, Listener(tab), tabScope, priority,
        )
        // The tab's address, title and load state follow its page.
        tabScope.launch { controller.urlFlow.collect { url -> if (url != null) tab.url.value = url } }
        tabScope.launch {
            controller.titleFlow.collect {
                tab.title.value = it
                // A web page that reports its title is a visit (an incognito window keeps none).
                val url = tab.url.value
                if (url.startsWith("http://") || url.startsWith("https://")) history?.record(it, url)
            }
        }
        // The clients' channels: a page's new window opens a tab and its window.close() closes its tab, a file
        // input opens the picker (its result comes back through the activity's launcher, LaunchResultCallback
        // tag 0), and a certificate error marks the page insecure.
        val chrome = controller.chromeClient
        tabScope.launch { chrome.newWindowRequests.collect { open(it as TabSource) } }
        tabScope.launch { chrome.closeChannel.collect { (chrome.activity as BrowserActivity).presenter?.dispatch(CloseTab(tab.id)) } }
        // A page's favicon is its card's icon in the tab switcher.
        tabScope.launch { chrome.iconChannel.collect { tab.icon.value = (it as Pair<*, *>).second as Bitmap } }
        tabScope.launch {
            chrome.fileChooserChannel.collect { (chrome.activity as BrowserActivity).filePickerLauncher.launch(it) }
        }
        tabScope.launch { client.sslFlow.collect { client.schemeState.value = HttpScheme.INSECURE } }
        // A stream the fullscreen video's menu hands over opens in the player (HlsStreamCollector kind 1).
        tabScope.launch { chrome.streamRequests.collect(HlsStreamCollector((chrome.activity as BrowserActivity).presenter, controller, 1)) }
        // A ".user.js" address (BrowserCoroutine 19) opens the user-script screen on its install page.
        tabScope.launch {
            client.downloads.collect {
                val activity = chrome.activity as BrowserActivity
                activity.startActivity(Intent(activity, UserScriptsActivity::class.java).putExtra("install_url", it as String))
            }
        }
        tabScope.launch { controller.progressFlow.collect { tab.progress.value = it } }
        tabScope.launch {
            controller.loadingFlow.collect {
                tab.loading.value = it
                // A page that starts or ends loading has changed its history (back/forward).
                if (selected.value === tab) refreshNavigation()
            }
        }
        return controller
    }

    /**
     * What a tab's page reports to the window. Full-screen video and downloads have a taker in the
     * window so far; focus, toolbar toggling and touches are not taken by anything yet.
     */
    private inner class Listener(private val tab: BrowserTab) : TabListener {
        override fun onFullscreenChanged(shown: Boolean) {
            fullscreen?.value = shown
        }

        // A page's download asks first (DownloadPrompt: the download dialog); its confirm queues it
        // in the download engine itself, so the answer needs nothing more here.
        override fun onDownloadRequested(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
            val activity = tab.controller?.chromeClient?.activity as? BrowserActivity ?: return
            activity.presenter?.dispatch(DownloadPrompt(DownloadRequest(url, userAgent, contentDisposition, mimeType, contentLength)) {})
        }

        override fun onFocusChanged(hasFocus: Boolean) {}

        override fun onToolbarToggle() {}

        override fun onTouched() {}
    }
}
