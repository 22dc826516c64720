package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import com.vladsch.flexmark.html2md.converter.FlexmarkHtmlConverter
import com.zenveria.app.global.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The shown page as a file: the long screenshot (the tools' f72 case 10 saves it, the share sheet's
 * MenuShareLambda kind 29 offers it to other apps) and the Markdown export (f72 case 12). Saved files go to
 * Downloads with a download-table entry (DownloadSaves), named after the page's title. The page menu offers
 * them only on a web page (its Tools item and Share button need SearchState.hasPage), so about:home has none.
 */
object PageExport {

    /** The shown page's whole content (its content height at the view's scale, the view's width) drawn into one image. */
    private fun longScreenshot(presenter: BrowserPresenter): Bitmap? {
        val view = presenter.tabs.current()?.controller?.currentWebView() ?: return null
        // A page not drawn yet has no height, and gives no image.
        @Suppress("DEPRECATION")
        val height = (view.contentHeight * view.scale).toInt().takeIf { it > 0 } ?: return null
        // The tabs' WebViews draw their whole document (TabPager), not only the part on screen.
        return Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /** Tools' long screenshot: the image is saved as "title.png". */
    fun saveScreenshot(presenter: BrowserPresenter) {
        val tab = presenter.tabs.current() ?: return
        val bitmap = longScreenshot(presenter) ?: return
        presenter.scope.launch {
            val file = writePng(presenter, tab, bitmap)
            save(presenter, tab, file, "image/png")
            file.delete()
        }
    }

    /** The share sheet's long screenshot: the image, left in the cache (whose PNGs BrowserDataCleanup case 12 removes at start), goes to the chooser. */
    fun shareScreenshot(presenter: BrowserPresenter) {
        val tab = presenter.tabs.current() ?: return
        val bitmap = longScreenshot(presenter) ?: return
        presenter.scope.launch {
            val uri = FileUris.forFile(presenter.application, writePng(presenter, tab, bitmap))
            presenter.dispatch(ShareFiles(presenter.application.getString(R.string.dialog_title_share), "image/png", listOf(uri), true))
        }
    }

    /** Tools' Markdown export: the page's HTML, as the WebView holds it, converted to Markdown and saved as "title.md". */
    fun exportMarkdown(presenter: BrowserPresenter) {
        val tab = presenter.tabs.current() ?: return
        val controller = tab.controller ?: return
        presenter.scope.launch {
            val result = controller.evaluateJavascript("document.documentElement.outerHTML") ?: return@launch
            // The script's result comes as a JSON literal.
            val html = Json.decodeFromString(String.serializer().nullable, result) ?: return@launch
            val file = File(presenter.application.cacheDir, fileName(tab) + ".md")
            withContext(Dispatchers.IO) { file.writeText(FlexmarkHtmlConverter.builder().build().convert(html)) }
            save(presenter, tab, file, "text/markdown")
            file.delete()
        }
    }

    private fun fileName(tab: BrowserTab): String = DownloadManager2.sanitizeFileName(tab.title.value) ?: "page"

    private suspend fun writePng(presenter: BrowserPresenter, tab: BrowserTab, bitmap: Bitmap): File {
        val file = File(presenter.application.cacheDir, fileName(tab) + ".png")
        withContext(Dispatchers.IO) { file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return file
    }

    /** Copies the file to Downloads (the page's address as its source) and tells the name it was saved under, as the document viewer's Save does. */
    private suspend fun save(presenter: BrowserPresenter, tab: BrowserTab, file: File, mimeType: String) {
        val app = presenter.application
        val components = ComponentAccess.applicationComponent(app)
        val bridge = AppBridge(app, components.searchProvider.get(), components.historyProvider.get())
        DownloadSaves.saveAndTell(app, bridge, file, file.name, mimeType, tab.url.value)
    }
}
