package unnamed

import android.content.Context
import android.text.format.Formatter
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.zenveria.app.global.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A page download's question: the first commit's DownloadDialogContent (name, location, remember)
 * in a dialog over the browser window. Its confirm (SearchRequestTask) and dismiss
 * (ActionDispatcher2Ref 1) reach the presenter's chooseDownload, which hands the answer here; a
 * confirmed download goes to startDownload (the system DownloadManager and the download table).
 */
class DownloadPromptWindow(
    private val viewModel: BrowserViewModel,
    private val download: DownloadRequest,
    private val callback: (Boolean) -> Unit,
) {
    private var dialog: ComponentDialog? = null

    fun show(activity: ComponentActivity) {
        // The folder of the downloads setting (LocalDatabase's "folder"), the list's second choice.
        val folder = preferences(activity).getString("folder", "") ?: ""
        val name = URLUtil.guessFileName(download.url, download.contentDisposition, download.mimeType)
        val size = if (download.contentLength > 0) Formatter.formatFileSize(activity, download.contentLength) else null
        val sources = listOf(
            activity.getString(R.string.download_location_downloads),
            activity.getString(R.string.download_location_setting, folder),
            activity.getString(R.string.download_location_custom),
        )
        val content = DownloadDialogContent(true, listOf(download), size, mutableStateOf(name), mutableStateOf(false),
            mutableStateOf(""), mutableStateOf(false), sources, mutableStateOf(0), viewModel.presenter, folder, name, 0)
        val view = ComposeView(activity)
        @Suppress("UNCHECKED_CAST")
        val body = ComposerShim.of(content) as (Composer, Int) -> Unit
        view.setContent { body(androidx.compose.runtime.currentComposer, 0) }
        dialog = ComponentDialog(activity).apply {
            setContentView(view)
            // Closing the dialog without a choice is the dismiss.
            setOnCancelListener { viewModel.presenter.chooseDownload(null) }
            show()
        }
    }

    fun answer(choice: DownloadChoice?) {
        dialog?.dismiss()
        if (choice == null) return callback(false)
        val context = viewModel.presenter.application
        if (choice.remember) preferences(context).edit().putString("folder", choice.folder).apply()
        val requests = choice.items.map {
            val request = it as DownloadRequest
            // A new name goes to the engine as the content disposition it names its file by.
            val disposition = choice.fileName?.let { name -> "attachment; filename=\"$name\"" } ?: request.contentDisposition
            request.copy(contentDisposition = disposition, fileName = choice.folder)
        }
        // The first commit's page downloader (startDownload) hands each to the system DownloadManager.
        val components = ComponentAccess.applicationComponent(context)
        val deps = FileDownloaderDeps(context, components.searchProvider.get() as FileHolder,
            components.historyProvider.get() as LocalDatabase, Dispatchers.IO)
        viewModel.presenter.scope.launch { for (request in requests) startDownload(deps, request) }
        callback(true)
    }

    private fun preferences(context: Context) = context.getSharedPreferences("downloads", Context.MODE_PRIVATE)
}
