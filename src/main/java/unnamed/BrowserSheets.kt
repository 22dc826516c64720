@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.window.Dialog

/** The view model's sheet (shownSheet) over the page: the bookmarks panel, the bookmark editor or a page's QR code. */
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
            is QrCodeSheet -> ModalBottomSheet(onDismissRequest = { presenter.dispatch(DismissSheet) }) {
                val content = remember(sheet) { PageQrSheet(QrCodes.encode(600, sheet.url).asImageBitmap(), sheet.url, presenter) }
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
