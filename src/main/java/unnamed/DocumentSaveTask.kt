package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.widget.Toast
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import com.zenveria.app.viewer.DocumentViewerActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The document viewer's "Save": copies the viewed file to Downloads under its name and records it
 * in the download history, then tells the name it was saved under. The saving is saveDownload and
 * saved of the first commit's DownloadCoroutine (moved here; the rest of that file needs classes
 * the build does not have); its DownloadSettings folder is the downloads folder setting of
 * LocalDatabase, its DownloadStore is FileHolder.
 */
class DocumentSaveTask(
    private val activity: DocumentViewerActivity,
    private val file: File,
    private val url: String,
    create: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DownloadSaves.saveAndTell(activity, activity.documentLoader, file, activity.displayName, activity.mimeType, url)
    }
}

/**
 * A file the user keeps, copied to Downloads and recorded in the download table: the document viewer's Save
 * (DocumentSaveTask) and the browser's long screenshot and Markdown export (PageExport).
 */
object DownloadSaves {

    /** Saves the file (saveDownload) and tells the name it was saved under, or that saving failed. */
    suspend fun saveAndTell(context: Context, bridge: AppBridge, file: File, displayName: String, mimeType: String?, url: String) {
        val name = try {
            withContext(Dispatchers.IO) { saveDownload(bridge, file, displayName, mimeType, url) }
        } catch (e: IOException) {
            null
        }
        if (name != null) {
            Toast.makeText(context, context.getString(R.string.viewer_saved, name), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.viewer_save_failed, Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun saveDownload(
        bridge: AppBridge,
        file: File,
        displayName: String,
        mimeType: String?,
        url: String,
    ): Any? {
        val app = bridge.first as BrowserApp
        val relativeFolder = (bridge.third as LocalDatabase).defaultFileName.first().trim('/')
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A folder "Docs" gives "Download/Docs"; an empty folder gives just "Download".
            val relativePath = Environment.DIRECTORY_DOWNLOADS + if (relativeFolder.isNotEmpty()) "/$relativeFolder" else ""
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                if (mimeType != null) put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            val resolver = app.contentResolver
            val result = bridge.insertDownloadUri(values, displayName)
            var finalName = displayName
            try {
                resolver.openOutputStream(result)?.use { output ->
                    FileInputStream(file).use { it.copyTo(output, 8 * 1024) }
                } ?: throw IOException("No stream for $result")
            } catch (e: Exception) {
                // A failed write removes the inserted entry again.
                resolver.delete(result, null, null)
                // Any failure reaches the caller as an IOException, with other exceptions wrapped.
                throw if (e is IOException) e else IOException(e)
            }
            // Read back the display name the entry was stored under.
            resolver.query(result, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(0)?.let { finalName = it }
            }
            val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The leading '/' is trimmed so an empty folder gives "name" instead of "/name".
            val target = File(publicDir, "$relativeFolder/$finalName".trimStart('/'))
            return saved(bridge, target, url, file)
        }
        // Older versions write into the app's own external Downloads dir.
        app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.also {
            it.mkdirs()
        }?.let { dir ->
            // An existing file gets a " (n)" suffix before the extension instead of being overwritten.
            val base = displayName.substringBeforeLast('.', displayName)
            val ext = displayName.substringAfterLast('.', "").ifEmpty { null }
            val suffix = ext?.let { ".$it" }.orEmpty()
            var target = File(dir, displayName)
            var n = 1
            // For "a.pdf" this tries "a (1).pdf", then "a (2).pdf"; "notes" with no extension
            // becomes "notes (1)".
            while (target.exists()) target = File(dir, "$base ($n)$suffix").also { n++ }
            file.copyTo(target)
            return saved(bridge, target, url, file)
        } ?: run {
            // Returns null without recording any entry.
            return null
        }
    }

    private suspend fun saved(
        bridge: AppBridge,
        target: File,
        url: String,
        file: File,
    ): Any {
        val entry = DownloadEntry(
            url,
            "file://${target.path}",
            target.name,
            Formatter.formatFileSize(bridge.first as BrowserApp, file.length()),
        )
        (bridge.second as FileHolder).send(entry)
        return target.name
    }
}
