@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.window.Dialog

/**
 * The view model's sheet (shownSheet) over the page: the bookmarks panel, the history list, the bookmark editor, a page's QR code,
 * the page's blocked trackers (the tools dialog's ad-block row, ToolsMenus.AdblockNotice), the site's information,
 * the page's automation or this page's user scripts.
 */
object BrowserSheets {
    @Composable
    @JvmStatic
    fun draw(presenter: BrowserPresenter) {
        when (val sheet = presenter.viewModel.shownSheet.value) {
            // The panel is a list: a dialog window gives it its height (in a bottom sheet it got none).
            is BookmarkState -> Dialog(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                Surface(shape = MaterialTheme.shapes.large) {
                    Column {
                        val panel = remember(sheet) { BookmarksPanel(sheet, presenter) }
                        panel.invoke(this, p53.wrap(currentComposer), 0)
                    }
                }
            }
            is HistoryState -> Dialog(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                Surface(shape = MaterialTheme.shapes.large) { Column { HistoryPanel.draw(sheet, presenter) } }
            }
            is QrCodeSheet -> ModalBottomSheet(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                val content = remember(sheet) { PageQrSheet(QrCodes.encode(600, sheet.url).asImageBitmap(), sheet.url, presenter) }
                content.invoke(this, p53.wrap(currentComposer), 0)
            }
            is TrackersSheet -> ModalBottomSheet(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                val tab = presenter.tabs.current()
                val allowed = tab?.controller?.webViewClient?.exemptions?.isExempt(tab.url.value) == true
                // The switch exempts the page's site from blocking, or ends that, as the tools dialog's does.
                val toggle = remember(sheet, allowed) {
                    object : Action<Unit> {
                        override fun invoke() {
                            presenter.dispatch(DismissSheet)
                            Uri.parse(tab?.url?.value ?: return).host?.let { presenter.dispatch(SetSiteException(it, !allowed)) }
                        }
                    }
                }
                ToolsMenus.AdblockNotice(sheet.trackers, 0, toggle, p53.wrap(currentComposer), allowed)
            }
            // The page's automation (tools 19) and this page's user scripts (the page menu's User scripts).
            is AutomationState -> ModalBottomSheet(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                val content = remember(sheet) { AutomationSheet(sheet, presenter) }
                content.invoke(this, p53.wrap(currentComposer), 0)
            }
            is UserscriptState -> ModalBottomSheet(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                val content = remember(sheet) { PageUserScriptsSheet(sheet, presenter) }
                content.invoke(this, p53.wrap(currentComposer), 0)
            }
            SiteInfoSheet -> ModalBottomSheet(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                // The site's certificate as the shown page's WebView reports it; a page without one shows none.
                val info = produceState<CertificateInfo?>(null) { value = presenter.tabs.current()?.controller?.certificateInfo() }.value
                    ?: return@ModalBottomSheet
                val content = remember(info) { SiteInfoContent(info) }
                content.invoke(this, p53.wrap(currentComposer), 0)
            }
            is BookmarkEditorSheet -> {
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val scope = rememberCoroutineScope()
                // Closing the editor without saving goes back to the panel.
                val back = { presenter.viewModel.showSheet(sheet.state) }
                ModalBottomSheet(onDismissRequest = back, sheetState = sheetState) {
                    val bookmark = sheet.bookmark
                    val editor = remember(sheet) {
                        val folders = (listOf("") + sheet.state.folders.value).distinct()
                        BookmarkEditorContent(bookmark.title ?: "", bookmark.url, true, bookmark.folder ?: "", folders, scope, sheetState,
                            presenter) { title: Any?, url: Any?, folder: Any? -> sheet.state.save(bookmark, title as String, url as String, folder as String) }
                    }
                    editor.invoke(this, p53.wrap(currentComposer), 0)
                }
            }
        }
    }
}
