package unnamed

import android.net.Uri
import kotlinx.coroutines.launch

/**
 * The browser's tools actions (ToolsMenus.OfflineMenu and PageWatchIntervalMenu), by case id: 9
 * saves the page's site automatically or stops that, 10 the long screenshot, 11 exports the page
 * as PDF (the print dialog), 12 exports Markdown; 13, 14 and 15 watch the shown page with a check
 * every hour, every 6 hours or every day; 17 shows the page's blocked images, 18 toggles desktop
 * mode, 19 opens the page's automation sheet, 20 opens the page-watch interval menu, 21 saves the page for offline
 * reading, 22 caches articles.
 */
class f72(private val dispatcher: BrowserPresenter, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            9 -> toggleAutoSite()
            10 -> PageExport.saveScreenshot(dispatcher)
            11 -> PageMenu.print(dispatcher)
            12 -> PageExport.exportMarkdown(dispatcher)
            13, 14, 15 -> watch(if (kind.toInt() == 13) 1 else if (kind.toInt() == 14) 6 else 24)
            17 -> dispatcher.tabs.current()?.controller?.unblockImages()
            18 -> dispatcher.dispatch(ToggleDesktopMode)
            19 -> AutomationState.open(dispatcher)
            20 -> dispatcher.tools.showPageWatch()
            21 -> dispatcher.dispatch(SavePage)
            22 -> dispatcher.tools.showCacheArticles()
            else -> error("f72 case $kind is not written")
        }
    }

    private fun watch(hours: Int) {
        val tab = dispatcher.tabs.current() ?: return
        val url = tab.url.value
        val watches = dispatcher.application.startupCoordinator.storageProvider.get() as PageWatchRepository
        dispatcher.scope.launch { watches.watch(url, tab.title.value.ifBlank { url }, hours) }
    }

    /** The page's host joins the auto sites (SharedPreferences "offline", "auto_sites"), or leaves them. */
    private fun toggleAutoSite() {
        val tab = dispatcher.tabs.current() ?: return
        val host = Uri.parse(tab.url.value).host?.let { HostNames.normalize(it) } ?: return
        val prefs = dispatcher.application.getSharedPreferences("offline", 0)
        val sites = prefs.getStringSet("auto_sites", emptySet()).orEmpty()
        prefs.edit().putStringSet("auto_sites", if (host in sites) sites - host else sites + host).apply()
    }
}
