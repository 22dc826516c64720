/*
 * Declares the values that handleBrowserAction switches on: data objects for actions that need no
 * arguments, and data classes carrying just the fields the handler reads, such as tab ids, URLs,
 * media candidates and WebView request objects with their callbacks. A caller builds one value and
 * passes it to handleBrowserAction, which turns it into calls on a BrowserViewModel, its
 * preferences, its UI state flow or its navigator. The classes hold no behaviour beyond what data
 * classes and data objects generate, so equality is what lets the handler match each data object
 * directly.
 */
package unnamed

/**
 * What the browser window is asked to do: by an intent (EventAdapter.extractAction), a key
 * shortcut or the screen. handleBrowserAction runs each on the window's BrowserViewModel.
 */
interface BrowserAction

/** Open [url] in a new tab (a VIEW intent with an http or https address). */
data class OpenUrl(val url: String) : BrowserAction

/** Open the home page (action com.zenveria.app.action.OPEN_HOME). */
data object GoHome : BrowserAction

/** Stop loading the shown page (the search bar's stop button). */
data object StopLoading : BrowserAction

/** Show the shown site's information (the search bar's secure-connection icon). */
data object ShowSiteInfo : BrowserAction

/** Show the trackers blocked on the shown page (the search bar's blocked-count badge). */
data object ShowTrackers : BrowserAction

// The other actions handleBrowserAction switches on, with the fields it reads.
data object Reload : BrowserAction
/**
 * The callback receives the user's decision; the handler passes the request and the callback
 * together to showPermissionPrompt, so the answer can go back to the WebView request that asked.
 */
data class SitePermissionPrompt(val request: android.webkit.PermissionRequest, val callback: (Boolean) -> Unit) : BrowserAction
data class FileChooserPrompt(val request: android.webkit.WebChromeClient.FileChooserParams, val callback: android.webkit.ValueCallback<Array<android.net.Uri>>) : BrowserAction
/**
 * The JsResult is the WebView's handle for the page's dialog, which is confirmed or cancelled once
 * the user responds; tabId names the tab that opened it.
 */
data class JsDialogPrompt(val tabId: Int, val callback: android.webkit.JsResult) : BrowserAction
data class WindowRequest(val tabId: Int, val request: android.os.Message) : BrowserAction
data object AddBookmark : BrowserAction
data object SharePage : BrowserAction
/**
 * The HttpAuthHandler is the WebView's handle that either proceeds with credentials or cancels the
 * request for the given challenge.
 */
data class HttpAuthPrompt(val challenge: String, val callback: android.webkit.HttpAuthHandler) : BrowserAction
/**
 * The SslErrorHandler either proceeds past the certificate error or cancels the load, so the page
 * waits until the prompt answers it.
 */
data class CertificateErrorPrompt(val error: android.net.http.SslError, val callback: android.webkit.SslErrorHandler) : BrowserAction
data class DownloadPrompt(val download: DownloadRequest, val callback: (Boolean) -> Unit) : BrowserAction
data class ClientCertificatePrompt(val request: android.webkit.ClientCertRequest, val callback: (Boolean) -> Unit) : BrowserAction
data class AddSearchEngine(val name: String, val url: String) : BrowserAction
data class CreateShortcut(val title: String, val url: String, val iconUrl: String?) : BrowserAction
data class AddToReadingList(val title: String, val url: String, val excerpt: String?) : BrowserAction
data object OpenHistory : BrowserAction
data object ToggleDesktopMode : BrowserAction
data object ToggleReaderMode : BrowserAction
data object ToggleNightMode : BrowserAction
data class SelectTab(val tabId: Int) : BrowserAction
data class CloseTab(val tabId: Int) : BrowserAction
data object DismissSheet : BrowserAction
data class UpdateSitePermission(val permission: String) : BrowserAction
data class RevokeSitePermission(val permission: String) : BrowserAction
data object OpenDownloads : BrowserAction
data object OpenSettings : BrowserAction
data object OpenBookmarks : BrowserAction
data class SetFullscreen(val enabled: Boolean) : BrowserAction
/** Load [query] in the shown tab: an address as it is, words as a search with the chosen engine. */
data class Search(val query: String) : BrowserAction
data class UpdateSelection(val start: Int, val text: String, val end: Int) : BrowserAction
data object NewTab : BrowserAction
data object NewIncognitoTab : BrowserAction
data object CloseCurrentTab : BrowserAction
data object CloseAllTabs : BrowserAction
/**
 * Holds the ids of the tabs to close; undoable is passed through unchanged to closeTabs.
 */
data class CloseTabs(val tabs: List<Int>, val undoable: Boolean) : BrowserAction
/**
 * With remember set, the handler also stores incognito as the default, turns off the where-to-open
 * question and, for a normal tab only, stores url as the last URL.
 */
data class OpenLink(val url: String, val incognito: Boolean, val remember: Boolean) : BrowserAction
data object OpenOfflinePages : BrowserAction
data object OpenAbout : BrowserAction
data object AddToHomeScreen : BrowserAction
/**
 * An empty urls list only dismisses the sheet, and incognito is ignored when the window is already
 * incognito.
 */
data class OpenLinks(val urls: List<String>, val incognito: Boolean) : BrowserAction
data class ImportBookmarks(val uris: List<android.net.Uri>) : BrowserAction
data class ExportBookmarks(val uris: List<android.net.Uri>) : BrowserAction
data object SavePage : BrowserAction
data object ClearBrowsingData : BrowserAction
data object PrintPage : BrowserAction
data object DismissMessage : BrowserAction
data class SetUserAgent(val userAgent: String) : BrowserAction
data object RestoreClosedTab : BrowserAction
data object CollapseMenu : BrowserAction
data object OpenFileManager : BrowserAction
data object ShowTranslateSheet : BrowserAction
data class TranslatePage(val sourceLanguage: String, val targetLanguage: String) : BrowserAction
data object OpenExtensions : BrowserAction
data object ToggleFullscreen : BrowserAction
data object ViewSource : BrowserAction
data object FindInPage : BrowserAction
data object ExitFindInPage : BrowserAction
data object ResetZoom : BrowserAction
/**
 * The handler shows a message and stops for a restricted download, sends a stream to the stream
 * path, and otherwise queues one request named by fileNameFor.
 */
data class DownloadMedia(val media: MediaCandidate) : BrowserAction
data class CopyMediaLink(val media: MediaCandidate) : BrowserAction
data class ShareMedia(val media: MediaCandidate) : BrowserAction
data class OpenMediaExternally(val media: MediaCandidate) : BrowserAction
data object ShowTabSwitcher : BrowserAction
data object ToggleToolbar : BrowserAction
data object ClearCache : BrowserAction
data object PinTab : BrowserAction
data object DuplicateTab : BrowserAction
data class FocusAddressBar(val text: String?) : BrowserAction
data class StartVoiceSearch(val language: String?) : BrowserAction
data object ShowKeyboard : BrowserAction
data class SetTextSize(val size: Int) : BrowserAction
data class SetToolbarOffset(val offset: Float) : BrowserAction
data class SetZoomLevel(val level: Int) : BrowserAction
data class ShowContextMenu(val target: String) : BrowserAction
data class ApplyTheme(val theme: ThemeMode) : BrowserAction
data class SetAdBlocking(val enabled: Boolean) : BrowserAction
data class SwitchProfile(val profile: String) : BrowserAction
data object HideKeyboard : BrowserAction
data object SharePageUrl : BrowserAction
data object ShowPageQrCode : BrowserAction
data object AddToSpeedDial : BrowserAction
data object OpenReadingList : BrowserAction
data object OpenPasswords : BrowserAction
data class ShareFiles(val title: String?, val mimeType: String, val uris: List<android.net.Uri>, val showChooser: Boolean) : BrowserAction
data class SaveImage(val image: String) : BrowserAction
data object ScanQrCode : BrowserAction
data class ApplySiteSetting(val setting: String) : BrowserAction
data class SetSiteException(val host: String, val allowed: Boolean) : BrowserAction
data object OpenPrivacySettings : BrowserAction
data class DeleteHistoryEntry(val url: String) : BrowserAction
/**
 * False drops the pending task without running it; true runs it if one is set.
 */
data class ResolvePendingTask(val confirmed: Boolean) : BrowserAction
data object OpenHelp : BrowserAction
data class OpenSyncSettings(val account: String?) : BrowserAction
data class SetCookiePolicy(val policy: Int, val thirdParty: Boolean) : BrowserAction
data class SetTextZoom(val zoom: Int) : BrowserAction
data object ShowReaderSettings : BrowserAction
data class SetOrientation(val orientation: Int) : BrowserAction
data object ClearFindResults : BrowserAction
data class ScrollBy(val delta: Int) : BrowserAction
/**
 * The handler moves the tab to a null group, which takes it out of its group.
 */
data class RemoveTabFromGroup(val tabId: Int) : BrowserAction
/**
 * groupId must equal the id of one of the tab manager's groups; otherwise the sheet is dismissed
 * and no tab moves.
 */
data class MoveTabToGroup(val tabId: Int, val groupId: Int) : BrowserAction
/**
 * change maps the current UI state to the next one; the handler hands it to updateState through a
 * StateReducer instead of calling it directly.
 */
data class ApplyUiChange(val change: (BrowserUiState) -> BrowserUiState) : BrowserAction
data class UpdateToolbarLayout(val mode: WindowMode) : BrowserAction
data class UpdateTabState(val tabId: Int, val state: LoadingState) : BrowserAction
