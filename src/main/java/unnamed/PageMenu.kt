/*
 * The browser window's page menu in Compose. TabUiState holds the menu's shared state: the button
 * flags, whether the share sheet is shown, and the long-pressed link whose menu is open.
 * PageMenu.button reads that state to draw the menu button and its dropdown, the link menu while a
 * request is set, and the share sheet while its flag is on. run and runLink carry out the chosen
 * items, mostly by dispatching actions to the presenter or by calling MenuNavigator. submit sets a
 * link request, which opens the link menu, and runLink clears it before it acts.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.print.PrintManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

/**
 * What the page menu (PageMenuContent) reads of the window: primaryFlag gates the new-tab button
 * (always on), secondaryFlag the add-bookmark button (a web page is shown), enabledFlag the new
 * incognito tab (not from an incognito window); an incognito window is restricted (no bookmarks,
 * history, downloads, spaces, vault or user scripts in it).
 */
class TabUiState(private val presenter: BrowserPresenter) : RequestSink {
    /**
     * Typed as read-only State, so holders of the field cannot change it; it starts true.
     */
    @JvmField val primaryFlag: State<Boolean> = mutableStateOf(true)
    /**
     * derivedStateOf runs hasPage again when a snapshot state it read last time changes, and
     * readers recompose only when the Boolean result differs.
     */
    @JvmField val secondaryFlag: State<Boolean> = derivedStateOf { hasPage() }
    /**
     * Computed once, when TabUiState is built, so a later change of presenter.incognito does not
     * reach it.
     */
    @JvmField val enabledFlag: State<Boolean> = mutableStateOf(!presenter.incognito)

    fun hasPage(): Boolean = presenter.searchState.hasPage()

    fun isRestricted(): Boolean = presenter.incognito

    /**
     * With no current tab, controller or theme settings, the chain gives null, and null is not
     * DarkTheme, so the result is false.
     */
    fun nightMode(): Boolean = presenter.tabs.current()?.controller?.themeSettings?.theme?.value is DarkTheme

    /**
     * Comparing with true turns a missing tab or controller (null) into false.
     */
    fun desktopMode(): Boolean = presenter.tabs.current()?.controller?.desktopMode == true

    /** The share sheet (PageShareSheet) is shown. */
    @JvmField val shareSheet = mutableStateOf(false)

    /** The long-pressed link or image whose menu is shown (LinkHitTest submits it). */
    @JvmField val linkRequest = mutableStateOf<ActionRequest?>(null)

    /**
     * A non-null request expands the link DropdownMenu in PageMenu.button; dismissing that menu or
     * running runLink sets it back to null.
     */
    override fun submit(request: ActionRequest) {
        linkRequest.value = request
    }
}

/** The page menu: Holder.render's menu button with its dropdown, the labels' texts, and what each item does. */
object PageMenu {
    @Composable
    @JvmStatic
    fun button(presenter: BrowserPresenter) {
        // remember keeps the open flag across recompositions; it starts false again if the button
        // leaves composition.
        val menuOpen = remember { mutableStateOf(false) }
        val state = presenter.pageMenu
        Box {
            if (presenter.webApp) {
                // A web app's bar: refresh and its menu (IconContent 12 and 13).
                Row {
                    IconButton(onClick = { presenter.dispatch(Reload) }) { IconContent(12).invoke(p53.wrap(currentComposer), 0) }
                    IconButton(onClick = { menuOpen.value = true }) { IconContent(13).invoke(p53.wrap(currentComposer), 0) }
                }
            } else {
                TextButton(onClick = { menuOpen.value = true }) { Text(stringResource(R.string.action_menu)) }
            }
            // The text button and the web app's menu icon both open this dropdown; a tap outside
            // sets the flag false.
            DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                // A web app's window has the web app's menu.
                val content = remember(presenter, state) {
                    // Keyed on presenter and state, so the content object is built once per pair
                    // and not on every recomposition of the open menu.
                    if (presenter.webApp) WebAppMenuContent(presenter, menuOpen) else PageMenuContent(presenter, state, menuOpen)
                }
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, p53.wrap(currentComposer), 0)
            }
        }
        // Read outside the Box, so a new request recomposes the button and expands the link menu
        // apart from menuOpen.
        val request = state.linkRequest.value
        DropdownMenu(expanded = request != null, onDismissRequest = { state.linkRequest.value = null }) {
            if (request != null) {
                // Remembered per request, so each long-press gets a callback bound to its own
                // request; the value is cast to LinkAction, and any other type fails with
                // ClassCastException.
                val sink = remember(request) { Callback2 { runLink(presenter, request, it as LinkAction) } }
                // The first commit's link-menu codes (MenuActionRunnable 18 to 22).
                for ((code, label) in LINK_ITEMS) {
                    // The code is narrowed to a Byte; 18 to 22 fit in range.
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { MenuActionRunnable(sink, code.toByte()).invoke() })
                }
            }
        }
        val tab = presenter.tabs.current()
        // The sheet needs both a raised flag and a current tab; dismissing it lowers the flag.
        if (state.shareSheet.value && tab != null) {
            ModalBottomSheet(onDismissRequest = { state.shareSheet.value = false }) {
                // Keyed on the tab, so title and URL are taken when the sheet is first built for
                // it, and a title change while it is open does not show.
                val sheet = remember(tab) { PageShareSheet(tab.title.value, tab.url.value, presenter) }
                sheet.invoke(this, p53.wrap(currentComposer), 0)
            }
        }
    }

    /**
     * Pairs of link-menu code and label string, shown in this order.
     */
    private val LINK_ITEMS = listOf(
        18 to R.string.link_open_new_tab,
        19 to R.string.link_open_background,
        20 to R.string.link_open_incognito,
        21 to R.string.link_share,
        22 to R.string.link_copy,
    )

    /** A link-menu action on the long-pressed link (or image): the menu closes first. */
    @JvmStatic
    fun runLink(presenter: BrowserPresenter, request: ActionRequest, action: LinkAction) {
        // Cleared before the activity check, so the link menu closes even when nothing else runs.
        presenter.pageMenu.linkRequest.value = null
        val activity = presenter.activity ?: return
        val url = request.url
        when (action) {
            LinkAction.NEW_TAB -> presenter.tabs.open(url)
            // The tab shown before is remembered and selected again after the open, so the link
            // loads behind it; with no tab before, nothing is selected again.
            LinkAction.BACKGROUND_TAB -> {
                val current = presenter.tabs.current()
                presenter.tabs.open(url)
                current?.let { presenter.tabs.select(it) }
            }
            LinkAction.INCOGNITO_TAB -> MenuNavigator(activity).openIncognito(url)
            LinkAction.SHARE -> MenuNavigator(activity).shareText(url, null)
            LinkAction.COPY_LINK -> MenuNavigator(activity).copyToClipboard(url)
            // Nothing to do beyond closing the menu above.
            LinkAction.REMOVE -> Unit
        }
    }

    /** A share-sheet entry (MenuEntries.menuEntry): the icon over the label. */
    @Composable
    @JvmStatic
    fun entry(icon: Int, label: Int, onClick: () -> Unit) {
        // clickable comes before padding, so the 8 dp padding is part of the touch area.
        Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // No content description; the label below tells what the entry is.
            Icon(painterResource(icon), null)
            Text(stringResource(label))
        }
    }

    /** Prints the shown page through the system print dialog (which also saves PDFs). */
    @JvmStatic
    fun print(presenter: BrowserPresenter) {
        val activity = presenter.activity ?: return
        val tab = presenter.tabs.current() ?: return
        val view = tab.controller?.currentWebView() ?: return
        val title = tab.title.value
        // getSystemService may give null, and then nothing prints; the page title names both the
        // print job and the document.
        activity.getSystemService(PrintManager::class.java)?.print(title, view.createPrintDocumentAdapter(title), null)
    }

    @Composable
    @JvmStatic
    fun label(text: Int) {
        Text(stringResource(text))
    }

    @Composable
    @JvmStatic
    fun stateContent(state: TabUiState, kind: Byte) {
        // Kinds 3 and 5 show the "on" text only while their mode is on, and nothing otherwise; 6
        // and 7 always show their label; any other kind draws nothing.
        when (kind.toInt()) {
            3 -> if (state.nightMode()) Text(stringResource(R.string.menu_on))
            5 -> if (state.desktopMode()) Text(stringResource(R.string.menu_on))
            6 -> Text(stringResource(R.string.action_add_bookmark))
            7 -> Text(stringResource(R.string.menu_reader_mode))
        }
    }

    /** A page-menu item (MenuClickEvent) as the presenter runs it. */
    @JvmStatic
    fun run(presenter: BrowserPresenter, selection: MenuSelection) {
        // Without an activity no item runs, including those that only dispatch.
        val activity = presenter.activity ?: return
        val navigator = MenuNavigator(activity)
        val tab = presenter.tabs.current()
        when (selection) {
            MenuSelection.NEW_TAB -> presenter.dispatch(NewTab)
            MenuSelection.NEW_INCOGNITO_TAB -> presenter.dispatch(NewIncognitoTab)
            // The sheet opens only with a current tab; button also checks for the tab before
            // drawing it.
            MenuSelection.SHARE -> if (tab != null) presenter.pageMenu.shareSheet.value = true
            MenuSelection.FIND_IN_PAGE -> presenter.dispatch(FindInPage)
            MenuSelection.DOWNLOADS -> presenter.dispatch(OpenDownloads)
            MenuSelection.OFFLINE_PAGES -> presenter.dispatch(OpenOfflinePages)
            MenuSelection.SPACES -> navigator.openSpaces()
            MenuSelection.TRANSFER -> navigator.openTransfer()
            MenuSelection.USER_SCRIPTS -> UserscriptState.open(presenter)
            MenuSelection.SETTINGS -> presenter.dispatch(OpenSettings)
            // The hub's Download hands its link back (LaunchResultCallback 5), which is downloaded as a page's media.
            MenuSelection.MEDIA_HUB -> activity.openMediaHub { data ->
                data?.data?.let { MediaCandidate.fromUrl(it.toString(), true) }?.let { presenter.dispatch(DownloadMedia(it)) }
            }
            MenuSelection.VAULT -> navigator.openVault()
            MenuSelection.NIGHT_MODE -> presenter.dispatch(ToggleNightMode)
            MenuSelection.DESKTOP_MODE -> presenter.dispatch(ToggleDesktopMode)
            MenuSelection.TOOLS -> presenter.tools.show()
            MenuSelection.PRINT -> presenter.dispatch(PrintPage)
            // Dispatched only while a web page is shown.
            MenuSelection.ADD_TO_HOME_SCREEN -> if (presenter.searchState.hasPage()) presenter.dispatch(AddToHomeScreen)
            MenuSelection.ADD_BOOKMARK -> presenter.dispatch(AddBookmark)
            MenuSelection.BOOKMARKS -> presenter.dispatch(OpenBookmarks)
            MenuSelection.HISTORY -> presenter.dispatch(OpenHistory)
            MenuSelection.READER_MODE -> presenter.dispatch(ToggleReaderMode)
        }
    }
}
