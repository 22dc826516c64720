package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import com.zenveria.app.browser.BrowserActivity
import com.zenveria.app.download.manager.DownloadsActivity
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The browser window's view model as handleBrowserAction drives it: each member hands the action
 * on to the presenter's tab model, the shown tab's WebViewController or the activity. Members
 * whose screen or service the build does not hold yet (reader mode, translation, sync,
 * voice, reading list, profiles, speed dial, site settings) report that through [notBuilt].
 */
class BrowserViewModel(@JvmField val presenter: BrowserPresenter) {
    val tabManager: TabModel get() = presenter.tabs
    val preferences = BrowserPreferences(presenter.application.getSharedPreferences("browser", Context.MODE_PRIVATE))
    /** The open sheet, the shown message, the page menu and the window's tabs. */
    val uiState = MutableStateFlow(BrowserUiState())
    val navigator = BrowserNavigator(this)
    val strings = AppStrings(presenter.application)
    val imageSaver = ImageSaver(this)
    val syncManager = SyncManager()
    /** A task waiting for the user's yes or no (ResolvePendingTask). */
    var pendingTask: Runnable? = null
    val activity: BrowserActivity? get() = presenter.activity
    val currentTab: PageTab? get() = presenter.tabs.current()?.let { PageTab(it) }
    val isIncognito: Boolean get() = presenter.incognito

    /** Runs [action] through handleBrowserAction, up to its first suspension at once. */
    fun dispatch(action: BrowserAction) {
        presenter.scope.launch(start = CoroutineStart.UNDISPATCHED) { handleBrowserAction(action, this@BrowserViewModel) }
    }

    private fun controller(): WebViewController? = presenter.tabs.current()?.controller

    private fun tab(id: Int): BrowserTab? = presenter.tabs.list.firstOrNull { it.id == id }

    private fun start(intent: Intent) {
        activity?.startActivity(intent)
    }

    private fun notBuilt(what: String) {
        Log.w("BrowserViewModel", "$what: not built yet")
    }

    private suspend fun webView(): WebView? = controller()?.awaitWebView()

    fun reload() {
        presenter.tabs.current()?.let { presenter.tabs.reload(it) }
    }

    suspend fun stopLoading() {
        controller()?.stopLoading()
    }

    fun onActivityResult(result: Any?) {
        presenter.lastResult.value = ActivityResultReceived(0, result)
    }

    // The web layer answers these requests itself (BrowserCoroutine cases 16-20); an action that
    // names one declines it.
    fun showPermissionPrompt(request: android.webkit.PermissionRequest, callback: (Boolean) -> Unit) = callback(false)
    fun showFileChooser(request: android.webkit.WebChromeClient.FileChooserParams, callback: android.webkit.ValueCallback<Array<Uri>>) = callback.onReceiveValue(null)
    fun showJsDialog(tabId: Int, callback: android.webkit.JsResult) = callback.cancel()
    suspend fun handleWindowRequest(tabId: Int, request: android.os.Message) {
        presenter.tabs.open("").controller?.attachNewWindow(request)
    }
    fun showHttpAuthPrompt(challenge: String, callback: android.webkit.HttpAuthHandler) = callback.cancel()
    fun showCertificateError(error: android.net.http.SslError, callback: android.webkit.SslErrorHandler) = callback.cancel()
    fun showDownloadPrompt(download: DownloadRequest, callback: (Boolean) -> Unit) {
        val window = activity ?: return callback(false)
        val prompt = DownloadPromptWindow(this, download, callback)
        // With the general page's "Ask where to save" off, it goes to the downloads setting's folder unasked.
        val state = ComponentAccess.applicationComponent(presenter.application).historyProvider.get() as LocalDatabase
        if (!state.askLocation.get()) return prompt.answer(DownloadChoice(listOf(download), state.downloadFolder.get(), false, false, null))
        presenter.downloadPrompt = prompt.also { it.show(window) }
    }
    fun showClientCertificatePrompt(request: android.webkit.ClientCertRequest, callback: (Boolean) -> Unit) {
        request.cancel()
        callback(false)
    }

    /** Stores the shown page in the bookmark store (browserStateProvider), at the top level. */
    fun addBookmark() {
        val tab = currentTab ?: return
        if (!presenter.searchState.hasPage()) return
        val bookmarks = ComponentAccess.applicationComponent(presenter.application).browserStateProvider.get()
        val bookmark = Bookmark(tab.url, tab.title, 0, "")
        presenter.scope.launch(bookmarks.dispatchers.io) { bookmarks.add(bookmark) }
    }
    fun sharePage() {
        val tab = currentTab ?: return
        MenuNavigator(activity ?: return).shareText(tab.url, tab.title)
    }

    fun addSearchEngine(name: String, url: String) {
        presenter.tabs.settings.searchEngines.select(SearchEngineItem.SearchEngineDefault(name, SearchEngine(name, url)))
    }

    /** A launcher shortcut that opens [url] (LauncherShortcuts, the first commit's pinShortcut, with its default icon). */
    fun createShortcut(title: String, url: String, iconUrl: String?) {
        val window = activity ?: return
        LauncherShortcuts(window, StringResolver(window)).pinShortcut(url, title, null)
    }
    fun addToReadingList(title: String, url: String, excerpt: String?) = notBuilt("reading list")
    /** The app's history store; an incognito window's tabs record nothing in it (TabModel.history), but its History lists it. */
    private val history get() = ComponentAccess.applicationComponent(presenter.application).historyStore.get() as HistoryStore
    /** The history list (HistoryPanel) over the page. */
    fun openHistory() {
        showSheet(HistoryState(history, presenter.scope).also { it.load() })
    }
    suspend fun toggleDesktopMode() {
        controller()?.toggleDesktopMode()
        controller()?.reload()
    }
    fun toggleReaderMode() = notBuilt("reader mode")
    /** The shown tab's pages turn dark or light (its ThemeSettings, which the page menu marks). */
    fun toggleNightMode() {
        controller()?.themeSettings?.theme?.let { it.value = if (it.value is DarkTheme) LightTheme else DarkTheme }
    }

    fun selectTab(tabId: Int) {
        tab(tabId)?.let { presenter.tabs.select(it) }
        uiState.update { withTabs(it) }
    }

    fun closeTab(tabId: Int) {
        tab(tabId)?.let { presenter.tabs.close(it) }
        presenter.searchState.refresh(presenter.tabs)
        // Closing the last tab closes the window.
        if (presenter.tabs.list.isEmpty()) activity?.finish()
        uiState.update { withTabs(it) }
    }

    fun goHome() {
        presenter.scope.launch(start = CoroutineStart.UNDISPATCHED, block = OpenHomeTask(presenter))
    }

    fun dismissSheet() = showSheet(null)

    /** The sheet BrowserSheets draws (bookmarks, the bookmark editor, a QR code, trackers, site information), kept with uiState's sheet. */
    val shownSheet = mutableStateOf<Any?>(null)

    init {
        // handleBrowserAction opens some sheets (trackers, site information, translation) on uiState alone;
        // the window's message (showMessage) is shown once, as a toast, then cleared.
        presenter.scope.launch {
            uiState.collect { state ->
                shownSheet.value = state.sheet
                state.message?.let { Toast.makeText(presenter.application, it, Toast.LENGTH_SHORT).show(); dispatch(DismissMessage) }
            }
        }
    }

    fun showSheet(sheet: Any?) {
        shownSheet.value = sheet
        uiState.update { it.copy(sheet = sheet) }
    }
    fun updateSitePermission(permission: String) = notBuilt("site settings")
    fun revokeSitePermission(permission: String) = notBuilt("site settings")
    fun openDownloads() = start(Intent(activity, DownloadsActivity::class.java))
    fun openSettings() {
        val context = activity ?: return
        start(Intent().setClassName(context, "com.zenveria.app.settings.activity.SettingsActivity"))
    }
    /** The bookmarks panel (BookmarksPanel) over the page, at the top level. */
    fun openBookmarks() = showSheet(BookmarkState(presenter).also { panel -> panel.load() })

    /** An address given from outside (an intent) gets a tab of its own, so the shown page stays. */
    fun openUrl(url: String) {
        presenter.tabs.open(url)
        uiState.update { withTabs(it) }
    }

    fun setFullscreen(enabled: Boolean) {
        presenter.tabs.fullscreen?.value = enabled
    }

    /** Loads [query] in the shown tab (a new one when there is none): an address, or a search with the chosen engine. */
    fun search(query: String) {
        val url = BrowserPresenter.addressToUrl(query, presenter.tabs.settings.searchEngines.current()) ?: return
        presenter.searchState.panelOpen.value = false
        val current = presenter.tabs.current()
        if (current == null) presenter.tabs.open(url) else presenter.tabs.load(current, url)
    }

    fun updateSelection(start: Int, text: String, end: Int) {
        presenter.searchState.address.value = text
    }

    fun newTab() {
        goHome()
    }

    fun newIncognitoTab() = openIncognito(null)

    fun closeCurrentTab() {
        presenter.tabs.current()?.let { closeTab(it.id) }
    }

    fun closeAllTabs() = closeTabs(presenter.tabs.list.map { it.id }, false)

    fun closeTabs(tabs: List<Int>, undoable: Boolean) {
        for (id in tabs) tab(id)?.let { presenter.tabs.close(it) }
        presenter.searchState.refresh(presenter.tabs)
        if (presenter.tabs.list.isEmpty()) activity?.finish()
        uiState.update { withTabs(it) }
    }

    /** Opens what [task] names in new tabs, or in the incognito window. */
    fun openInNewTab(incognito: Boolean, task: () -> List<String>) {
        for (url in task()) {
            if (incognito) openIncognito(url) else presenter.tabs.open(url)
        }
        uiState.update { withTabs(it) }
    }

    private fun openIncognito(url: String?) {
        MenuNavigator(activity ?: return).openIncognito(url)
    }

    /** A launcher shortcut that opens the shown page. */
    fun addToHomeScreen() {
        val tab = presenter.tabs.current() ?: return
        createShortcut(tab.title.value, tab.url.value, null)
    }

    /** The requests the shown page's web client blocked, as a count. */
    fun blockedTrackers(): Int = (controller()?.webViewClient?.blockedCount?.value as? Number)?.toInt() ?: 0

    fun updateTrackerCount(tab: PageTab) {
        presenter.searchState.blockedCount.intValue = (tab.tab.controller?.webViewClient?.blockedCount?.value as? Number)?.toInt() ?: 0
    }

    fun referrerOf(tab: PageTab): String? = tab.url.takeIf { URLUtil.isNetworkUrl(it) }

    /** Each picked file's bookmarks (the first commit's import, BookmarkImportTask) go to the bookmark store. */
    fun importBookmarks(uris: List<Uri>) {
        val environment = ComponentAccess.applicationComponent(presenter.application).createEnvironment()
        presenter.scope.launch {
            for (uri in uris) {
                val imported = BookmarkImportTask(environment, uri).invoke(this) as List<*>? ?: continue
                withContext(environment.dispatchers.io) { imported.filterIsInstance<Bookmark>().forEach(environment.bookmarks::add) }
            }
        }
    }
    /** The bookmarks go to each picked file (the first commit's export, BookmarkExportTask); its message is the window's. */
    fun exportBookmarks(uris: List<Uri>) {
        val environment = ComponentAccess.applicationComponent(presenter.application).createEnvironment()
        presenter.scope.launch {
            for (uri in uris) showMessage(this@BrowserViewModel, (BookmarkExportTask(environment, StringResolver(presenter.application), uri).invoke() as JoinedResult).message)
        }
    }
    fun savePage() {
        val tab = currentTab ?: return
        val loader = ComponentAccess.applicationComponent(presenter.application).rssProvider.get() as PageLoader
        loader.enqueue(listOf(PageEntry(tab.url, tab.title)), false)
    }
    suspend fun clearBrowsingData() {
        webView()?.apply { clearHistory(); clearCache(true); clearFormData() }
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }
    suspend fun printPage() {
        val view = webView() ?: return
        val printing = activity?.getSystemService(android.print.PrintManager::class.java) ?: return
        printing.print(currentTab?.title ?: "page", view.createPrintDocumentAdapter(currentTab?.title ?: "page"), null)
    }
    suspend fun setUserAgent(userAgent: String) {
        webView()?.settings?.userAgentString = userAgent
        reload()
    }
    fun restoreClosedTab() = notBuilt("closed tabs")
    fun toggleFullscreen() = setFullscreen(presenter.tabs.fullscreen?.value != true)
    fun viewSource() {
        currentTab?.let { presenter.tabs.open("view-source:" + it.url) }
    }
    fun findInPage() {
        presenter.findInPage.show()
    }
    fun exitFindInPage() {
        presenter.findInPage.close()
    }
    suspend fun resetZoom() {
        webView()?.settings?.textZoom = 100
    }

    /** Not a web address, or YouTube's in the Play-installed app (AppSettings.blockYouTube, as VideoUrlResolver refuses them). */
    fun isDownloadRestricted(url: String, pageUrl: String?): Boolean = !URLUtil.isNetworkUrl(url) ||
        ComponentAccess.applicationComponent(presenter.application).preferences.blockYouTube &&
        (YouTubeUrls.isYouTubeUrl(url) || pageUrl != null && YouTubeUrls.isYouTubeUrl(pageUrl))
    fun fileNameFor(url: String): String = URLUtil.guessFileName(url, null, null)
    fun enqueueDownloads(requests: List<DownloadRequest>) {
        val engine = activity?.downloadHelper?.downloadQueue?.get() as? DownloadManager2 ?: return
        presenter.scope.launch { for (request in requests) engine.enqueue(request, false) }
    }
    /** A stream (MediaKind.STREAM) goes to the engine's stream path, enqueueVideo, with the page's headers as VideoUrlResolver hands one on. */
    fun downloadStream(url: String, pageUrl: String?) {
        val engine = activity?.downloadHelper?.downloadQueue?.get() as? DownloadManager2 ?: return
        presenter.scope.launch {
            try {
                engine.enqueueVideo(url, null, buildRequestHeaders(presenter.application, url, pageUrl), false, null)
            } catch (e: Exception) {
                // A playlist the engine refuses (unreachable, live, DRM) queues nothing.
                showMessage(this@BrowserViewModel, strings.get(R.string.media_download_restricted))
            }
        }
    }

    fun toggleToolbar() {
        val mode = presenter.searchState.windowMode
        mode.value = if (mode.value == WindowMode.FIXED) WindowMode.SHOW else WindowMode.FIXED
    }
    suspend fun clearCache() {
        webView()?.clearCache(true)
    }
    fun pinTab() = notBuilt("pinned tabs")
    fun duplicateTab() {
        currentTab?.let { openUrl(it.url) }
    }
    fun focusAddressBar() {
        presenter.searchState.panelOpen.value = true
    }
    fun startVoiceSearch() = notBuilt("voice search")
    fun showKeyboard() {
        val view = activity?.currentFocus ?: return
        activity?.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, 0)
    }
    fun hideKeyboard() {
        val view = activity?.window?.decorView ?: return
        activity?.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    suspend fun setTextSize(size: Int) {
        webView()?.settings?.textZoom = size
    }
    fun setToolbarOffset(offset: Float) {
        presenter.searchState.windowMode.value = if (offset < 0f) WindowMode.HIDE else WindowMode.SHOW
    }
    suspend fun setZoomLevel(level: Int) {
        webView()?.setInitialScale(level)
    }
    fun showContextMenu(target: String) = notBuilt("context menu")
    fun applyTheme(theme: ThemeMode) {
        presenter.tabs.settings.themePreference.value = theme
    }
    /** Ad blocking on or off, as the settings' "Block ads" switch sets it (ValueLambda 0): stored, and the web clients follow. */
    fun setAdBlockingEnabled(enabled: Boolean) {
        presenter.application.getSharedPreferences("adblock", 0).edit().putBoolean("enabled", enabled).apply()
        presenter.tabs.settings.adBlocking.value = enabled
    }
    fun switchProfile(profile: String) = notBuilt("profiles")
    /** The QR code sheet (PageQrSheet) of [url]; an internal page has none. */
    fun showQrCode(url: String?) {
        if (url != null) showSheet(QrCodeSheet(url))
    }
    fun addToSpeedDial() = notBuilt("speed dial")
    fun openReadingList() = notBuilt("reading list")
    /** The settings' passwords page (SettingsActivity's `screen` extra). */
    fun openPasswords() {
        val context = activity ?: return
        start(Intent().setClassName(context, "com.zenveria.app.settings.activity.SettingsActivity").putExtra("screen", "PASSWORDS"))
    }
    fun shareFiles(title: String?, mimeType: String, uris: List<Uri>, showChooser: Boolean) {
        val send = Intent(if (uris.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE).setType(mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // ACTION_SEND's stream is one Uri (receivers and the chooser's permission grant read it so), SEND_MULTIPLE's a list.
        if (uris.size == 1) send.putExtra(Intent.EXTRA_STREAM, uris[0]) else send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        start(if (showChooser) Intent.createChooser(send, title) else send)
    }
    fun applySiteSetting(setting: String) = notBuilt("site settings")
    /** The site is exempted from ad blocking (its pages load every request) or blocked again; the page reloads. */
    fun setSiteException(host: String, allowed: Boolean) {
        val hosts = controller()?.webViewClient?.exemptions?.hosts ?: return
        if (allowed) hosts.add(host.lowercase()) else hosts.remove(host.lowercase())
        reload()
    }
    /** Removes [url]'s visits from the history table; the shown history list reads it again. */
    fun deleteHistoryEntry(url: String) {
        presenter.scope.launch {
            history.delete(url)
            (shownSheet.value as? HistoryState)?.load()
        }
    }
    fun setCookiePolicy(policy: Int, thirdParty: Boolean) {
        val cookies = android.webkit.CookieManager.getInstance()
        cookies.setAcceptCookie(policy != 0)
        presenter.tabs.current()?.controller?.currentWebView()?.let { cookies.setAcceptThirdPartyCookies(it, thirdParty) }
    }
    fun setOrientation(orientation: Int) {
        activity?.requestedOrientation = orientation
    }
    suspend fun scrollBy(delta: Int) {
        webView()?.scrollBy(0, delta)
    }
    fun withTabs(state: BrowserUiState): BrowserUiState =
        state.copy(tabs = presenter.tabs.list.map { TabEntry(it.id, it.url.value, it.title.value, it === presenter.tabs.current()) })
    fun updateToolbarLayout(action: UpdateToolbarLayout) {
        presenter.searchState.windowMode.value = action.mode
    }
    fun updateTabState(tabId: Int, state: LoadingState) {
        tab(tabId)?.loading?.value = state
    }

    companion object {
        @JvmStatic
        fun showMessage(viewModel: BrowserViewModel, message: String) = viewModel.uiState.update { it.copy(message = message) }

        @JvmStatic
        fun tabGroups(tabManager: TabModel): List<TabGroup> = tabManager.groups

        @JvmStatic
        fun updateState(uiState: MutableStateFlow<BrowserUiState>, reducer: StateReducer) = uiState.update(reducer)
    }
}

/** What the browser screen shows over the page: a sheet, a message, the page menu, and the window's tabs. */
data class BrowserUiState(
    val sheet: Any? = null,
    val message: String? = null,
    val menuExpanded: Boolean = false,
    val tabs: List<TabEntry> = emptyList(),
)

/** The sheets handleBrowserAction opens: the blocked trackers (their count), translation, the site's information, reader settings. */
data class TrackersSheet(val trackers: Int)
data object TranslateSheet
data object SiteInfoSheet
data object ReaderSettingsSheet
/** The QR code sheet of a page's address (ShowPageQrCode). */
data class QrCodeSheet(val url: String)

/** A tab group (the tab switcher's colour bar and header). */
class TabGroup(@JvmField val id: Int, @JvmField val color: TabColor, @JvmField val title: String)

/** The shown tab as handleBrowserAction reads it. */
class PageTab(@JvmField val tab: BrowserTab) {
    val url: String get() = tab.url.value
    val title: String get() = tab.title.value

    /** Refreshes the page's tracker figures (the controller's activity tracker). */
    fun refresh() {
        val tracker = tab.controller?.activityTracker ?: return
        tracker.scope.launch { tracker.refresh() }
    }

    fun translate(sourceLanguage: String, targetLanguage: String) {
        Log.w("BrowserViewModel", "translation: not built yet")
    }

    fun setTextZoom(zoom: Int) {
        tab.controller?.currentWebView()?.settings?.textZoom = zoom
    }

    suspend fun clearMatches() {
        tab.controller?.clearMatches()
    }
}

/** The link choices kept between windows (OpenLink with "remember"). */
class BrowserPreferences(prefs: SharedPreferences) {
    val askWhereToOpen = StoredValue(prefs, "ask_where_to_open", true)
    val openIncognito = StoredValue(prefs, "open_incognito", false)
    val lastUrl = StoredValue(prefs, "last_url", "")
}

class StoredValue<T>(private val prefs: SharedPreferences, private val key: String, private val default: T) {
    @Suppress("UNCHECKED_CAST")
    fun get(): T = (prefs.all[key] as T?) ?: default

    fun set(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}

/** Leaves the window for other apps and screens. */
class BrowserNavigator(private val viewModel: BrowserViewModel) {
    val activity: BrowserActivity get() = checkNotNull(viewModel.activity)

    private fun open(url: String) = viewModel.openUrl(url)
    fun openAbout() = open("about:version")
    fun openFileManager() = activity.startActivity(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
    fun openExtensions() = MenuNavigator(activity).openUserScripts()
    fun copyToClipboard(text: String) = MenuNavigator(activity).copyToClipboard(text)
    fun shareMedia(url: String, mimeType: String?, title: String?, pageUrl: String?) {
        val send = Intent(Intent.ACTION_SEND).setType(mimeType ?: "text/plain").putExtra(Intent.EXTRA_TEXT, url)
            .putExtra(Intent.EXTRA_SUBJECT, title)
        activity.startActivity(Intent.createChooser(send, null))
    }
    fun openMediaExternally(url: String, mimeType: String?, title: String?, pageUrl: String?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimeType).putExtra(Intent.EXTRA_TITLE, title))
    }
    fun shareUrl(url: String) = MenuNavigator(activity).shareText(url, null)
    fun openPrivacySettings() {
        activity.startActivity(Intent().setClassName(activity, "com.zenveria.app.settings.activity.SettingsActivity").putExtra("screen", "PRIVACY"))
    }
    fun openHelp() = open("about:help")
    fun openSyncSettings() {
        activity.startActivity(Intent().setClassName(activity, "com.zenveria.app.settings.activity.SettingsActivity").putExtra("screen", "SYNC"))
    }
}

class AppStrings(private val context: Context) {
    fun get(id: Int): String = context.getString(id)
}

/** Saves an image of the page through the download engine. */
class ImageSaver(private val viewModel: BrowserViewModel) {
    fun save(tab: PageTab, image: String) {
        viewModel.enqueueDownloads(listOf(DownloadRequest(image, null, null, null, 0L)))
    }
}

/** The sync account (no sync service is built, so there is none). */
class SyncManager {
    val account: String? = null
}

/** Kind 2: ApplyUiChange's change applied to the screen's state. */
class StateReducer(private val action: ApplyUiChange, private val viewModel: BrowserViewModel, private val kind: Int) :
    (BrowserUiState) -> BrowserUiState {
    override fun invoke(state: BrowserUiState): BrowserUiState = action.change(state)
}

/** Kind 1: the link OpenLink names. */
class OpenLinkTask(private val action: OpenLink, private val viewModel: BrowserViewModel, completion: Any?, private val kind: Int) :
    () -> List<String> {
    override fun invoke(): List<String> = listOf(action.url)
}

/** The links OpenLinks names (the referrer is the page they came from). */
class OpenLinksTask(
    private val viewModel: BrowserViewModel,
    private val urls: List<String>,
    private val referrer: String,
    private val incognito: Boolean,
    completion: Any?,
) : () -> List<String> {
    override fun invoke(): List<String> = urls
}

/** What the tab switcher hands back: the tab tapped (SelectTab) or closed (CloseTab). */
class TabSwitcherCallback(@JvmField val viewModel: BrowserViewModel) {
    fun select(tabId: Int) = viewModel.dispatch(SelectTab(tabId))
    fun close(tabId: Int) = viewModel.dispatch(CloseTab(tabId))
}

/**
 * Opens the tab switcher over the page (TabGroupComposablesKt.TabGroupSwitch, drawn under the
 * toolbar while the search state's isLoading is set), its list scrolled to the shown tab.
 */
fun BrowserActivity.showTabSwitcher(callback: TabSwitcherCallback) {
    presenter.tabSwitcher.value = callback
    presenter.searchState.refresh(presenter.tabs)
    presenter.searchState.scrollToIndex.intValue = presenter.searchState.currentPage()
    presenter.searchState.isLoading.value = true
}

/** Closes the tab switcher (a tab chosen, a new tab, or its Done button). */
fun BrowserPresenter.hideTabSwitcher() {
    tabSwitcher.value = null
    searchState.isLoading.value = false
}

/**
 * The search bar's QR scan (ScanQrCode) starts QrScanActivity through the launcher the home page's
 * "scan" uses (SettingsActionHandler): pickerLauncher, whose result (LaunchResultCallback 1) opens the text.
 */
val BrowserActivity.qrScanLauncher: androidx.activity.result.ActivityResultLauncher<Any?>? get() = pickerLauncher

val MediaCandidate.type: MediaKind get() = kind

fun MediaCandidate.hasKnownType(): Boolean = isDirect() || isStream()
