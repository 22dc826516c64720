package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import kotlinx.coroutines.launch
import org.json.JSONArray
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * An item of a menu dialog (MenuDialog; the tools menus name it MenuItem, which the build's proxy menu
 * row also is): its icon, its text, whether it can be chosen, and what it
 * does. Bit 3 of defaults leaves enabled at its default, true (the page-watch menu's items).
 */
class DialogMenuItem(@JvmField val icon: Int?, @JvmField val title: Int, enabled: Boolean, @JvmField val action: Action<*>, defaults: Int) {
    @JvmField val enabled: Boolean = defaults and 8 != 0 || enabled
}

/** The browser's menu dialogs (the tools, the page-watch interval): a title, an optional header, the items. */
object MenuDialog {
    /** Choosing an item closes the dialog (the presenter's tools state) and runs the item; so does leaving it, without an item. */
    @Composable
    @JvmStatic
    fun e(title: String, items: List<DialogMenuItem>, dispatcher: BrowserPresenter, icon: Any? = null, onDismiss: Any? = null, header: (@Composable () -> Unit)? = null) {
        Dialog(onDismissRequest = { dispatcher.tools.close() }) {
            Surface(shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(vertical = 16.dp)) {
                    Text(title, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = MaterialTheme.typography.titleLarge)
                    header?.invoke()
                    for (item in items) {
                        Row(
                            Modifier.fillMaxWidth().clickable(enabled = item.enabled) {
                                dispatcher.tools.close()
                                item.action.invoke()
                            }.alpha(if (item.enabled) 1f else 0.38f).padding(horizontal = 24.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (item.icon != null) Icon(painterResource(item.icon), null, Modifier.padding(end = 16.dp).size(24.dp))
                            Text(stringResource(item.title))
                        }
                    }
                }
            }
        }
    }
}

/**
 * What the tools dialog (ToolsMenus.OfflineMenu) shows for the shown page, as SiteSettingsFunction
 * reads it: the page is exempt from ad blocking (allowed), ad blocking is on, the requests blocked
 * on it, its images are blocked, it is a web page, its host for the auto-offline item, and whether
 * that host is an auto site.
 */
class SiteSettings(
    @JvmField val allowed: Boolean,
    @JvmField val adblockOn: Boolean,
    @JvmField val blockedCount: Int,
    @JvmField val imagesBlocked: Boolean,
    @JvmField val pageLoaded: Boolean,
    @JvmField val offlineHost: String?,
    @JvmField val autoSite: Boolean,
)

/** Host names as the auto sites keep them: lower case, without a leading "www.". */
object HostNames {
    @JvmField val instance = HostNames

    @JvmStatic fun normalize(host: String): String = host.lowercase().removePrefix("www.")
}

/**
 * The tools dialog's header: with ad blocking on, the page's ad-block row (ToolsMenus.AdblockNotice)
 * with the blocked count, and a switch that exempts the page's site from blocking or ends that.
 */
class e20(
    private val toggleEnabled: Boolean,
    private val toggleOn: Boolean,
    private val mode: Int,
    private val dispatcher: BrowserPresenter,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = p53.wrap(composer)
        val dirty = changed as Int
        if (!c.N(dirty and 1, dirty and 3 != 2)) {
            c.Q()
            return Unit
        }
        if (toggleEnabled) {
            val toggle = object : Action<Unit> {
                override fun invoke() = dispatcher.tools.toggleSiteException()
            }
            ToolsMenus.AdblockNotice(mode, 0, toggle, c, toggleOn)
        }
        return Unit
    }
}

/** A switch's or toggle row's change handed on to an action that takes no value (kind 6). */
class dq(private val action: Action<*>, private val kind: Byte) : Callback2 {
    override fun invoke(value: Any?): Any? {
        action.invoke()
        return Unit
    }
}

/** Restart of ToolsMenus.OfflineMenu. */
class mg5(
    private val toggleOn: Boolean,
    private val toggleEnabled: Boolean,
    private val mode: Int,
    private val imagesEnabled: Boolean,
    private val pageLoaded: Boolean,
    private val dispatcher: BrowserPresenter,
    private val offlineUrl: String?,
    private val autoOffline: Boolean,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ToolsMenus.OfflineMenu(toggleOn, toggleEnabled, mode, imagesEnabled, pageLoaded, dispatcher, offlineUrl, autoOffline, p53.wrap(composer), changed or 1)
        return Unit
    }
}

/** Restart of ToolsMenus.PageWatchIntervalMenu (kind 5). */
class uj0(private val dispatcher: BrowserPresenter, private val changed: Int, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ToolsMenus.PageWatchIntervalMenu(dispatcher, p53.wrap(composer), changed or 1)
        return Unit
    }
}

/** Restart of ToolsMenus.AdblockNotice. */
class i20(private val blockedCount: Int, private val changed: Int, private val onToggle: Action<*>, private val allowed: Boolean) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ToolsMenus.AdblockNotice(blockedCount, changed or 1, onToggle, p53.wrap(composer), allowed)
        return Unit
    }
}

/**
 * The window's tools dialogs (the presenter's tools): the tools dialog for the shown page and the
 * page-watch interval menu it opens; render draws the open one.
 */
class ToolsState(private val presenter: BrowserPresenter) {
    /** The open dialog: the shown page's SiteSettings (the tools), PAGE_WATCH, or null. */
    @JvmField val dialog = mutableStateOf<Any?>(null)

    /** Opens the tools dialog for the shown page. */
    fun show() {
        val tab = presenter.tabs.current() ?: return
        val controller = tab.controller ?: return
        val adblockOn = controller.webViewClient.filterEngine.engine != null
        dialog.value = SiteSettingsFunction(presenter, tab.url.value, adblockOn, controller).invoke(null)
    }

    /**
     * The cache-articles panel (f72 case 22): the shown page's article links (its same-site links
     * with a text, each once) are listed for saving, with the pages already saved marked.
     */
    fun showCacheArticles() {
        val tab = presenter.tabs.current() ?: return
        val view = tab.controller?.currentWebView() ?: return
        val current = PageEntry(tab.url.value, tab.title.value)
        view.evaluateJavascript(ARTICLES_SCRIPT) { json ->
            val found = runCatching { JSONArray(json) }.getOrNull() ?: JSONArray()
            val pages = (0 until found.length()).map { found.getJSONObject(it) }.map { PageEntry(it.getString("url"), it.optString("title")) }
            val archives = ComponentAccess.applicationComponent(presenter.application).notificationProvider.get() as ArchiveCache
            presenter.scope.launch {
                val saved = archives.getEntryUrls()
                dialog.value = CacheArticles(current, pages, mutableStateOf(pages.isEmpty()), mutableStateOf(false),
                    pages.map { false }.toMutableStateList(), saved, emptySet())
            }
        }
    }

    fun showPageWatch() {
        dialog.value = PAGE_WATCH
    }

    fun close() {
        dialog.value = null
    }

    /** The header's switch: the shown page's site is exempted from ad blocking, or blocked again. */
    fun toggleSiteException() {
        val tab = presenter.tabs.current() ?: return
        val host = Uri.parse(tab.url.value).host ?: return
        val allowed = tab.controller?.webViewClient?.exemptions?.isExempt(tab.url.value) == true
        presenter.dispatch(SetSiteException(host, !allowed))
        show()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun render() {
        when (val open = dialog.value) {
            is CacheArticles -> ModalBottomSheet(onDismissRequest = { close() }) {
                val panel = remember(open) {
                    OfflineCacheContent(open.currentPage, open.pages, open.onlyCurrent, open.withImages, open.readStates, open.selected, open.pending, presenter)
                }
                panel.invoke(this, p53.wrap(currentComposer), 0)
            }
            is SiteSettings -> ToolsMenus.OfflineMenu(open.allowed, open.adblockOn, open.blockedCount, open.imagesBlocked, open.pageLoaded,
                presenter, open.offlineHost, open.autoSite, p53.wrap(currentComposer), 0)
            PAGE_WATCH -> ToolsMenus.PageWatchIntervalMenu(presenter, p53.wrap(currentComposer), 0)
        }
    }

    companion object {
        private const val PAGE_WATCH = "page_watch"

        /** The page's same-site links with a text, each once, as a JSON array of {url, title}. */
        private const val ARTICLES_SCRIPT = "(function () { var seen = {}, out = [];" +
            " document.querySelectorAll('a[href]').forEach(function (a) { var url = a.href.split('#')[0];" +
            " var title = (a.textContent || '').trim();" +
            " if (url.indexOf(location.origin + '/') !== 0 || url === location.href.split('#')[0] || !title || seen[url]) return;" +
            " seen[url] = true; out.push({url: url, title: title}); }); return out; })()"
    }
}

/** The open cache-articles panel's state (OfflineCacheContent tag 0's arguments). */
class CacheArticles(
    @JvmField val currentPage: PageEntry,
    @JvmField val pages: List<PageEntry>,
    @JvmField val onlyCurrent: MutableState<Any?>,
    @JvmField val withImages: MutableState<Any?>,
    @JvmField val readStates: SnapshotStateList<Boolean>,
    @JvmField val selected: Set<String>,
    @JvmField val pending: Set<String>,
)
