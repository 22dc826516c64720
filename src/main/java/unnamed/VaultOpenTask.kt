package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zenveria.app.global.R
import com.zenveria.app.vault.VaultActivity
import com.zenveria.app.vault.VaultItem
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * A tap on a vault file (ActionCoroutine case 17, moved here; VaultActivity.open launches it in the
 * activity's scope): the entry is exported into a preview file on the repository's IO dispatcher, then
 * an image opens in the image viewer and a document the document viewer reads in it, each told to keep
 * its window secure, and any other file in the chooser of the apps that view it. The suspend steps are
 * written as Kotlin's own; renamed in place: VaultFile = VaultItem, VaultFileType = VaultItemType,
 * repository() = getRepository(), launchingViewer = skipLock (the next stop leaves the vault open),
 * ImageViewerIntents.create = ImageViewerSupport.viewerIntent, DocumentViewerIntents.findViewer =
 * DocumentFormats.find, FileProvider.c = FileUris.forFile, CloseUtils.closeFinally = use,
 * FileUtils.deleteRecursively = File.deleteRecursively; the export is VaultExportTask (BackgroundTask2
 * case 22).
 */
class VaultOpenTask(private val activity: VaultActivity, private val entry: VaultItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = entry.name
        val mimeType = entry.mimeType
        val file: File = previewFile(activity, name)

        try {
            // Closes the stream after a successful export, before the file is handed to a viewer.
            FileOutputStream(file).use { stream ->
                val repository = activity.getRepository()
                withContext(repository.dispatchers.io) { VaultExportTask.export(repository, entry, stream) }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged, so it never shows the failure toast or deletes
            // files.
            throw e
        } catch (e: Exception) {
            // Any other failure deletes the preview file's whole parent directory, not just the
            // file.
            val parentFile = file.parentFile
            if (parentFile != null) parentFile.deleteRecursively()

            Toast.makeText(activity, R.string.vault_move_failed, Toast.LENGTH_SHORT).show()

            return
        }

        // The file is recorded in VaultCache.openedFiles, and launchingViewer is set before
        // startActivity.
        VaultCache.openedFiles.add(file)
        activity.skipLock = true
        val intent: Intent
        if (entry.type() == VaultItemType.IMAGE) {
            val uri = Uri.fromFile(file)
            intent = ImageViewerSupport.viewerIntent(activity, uri, null, null, 12)
                .putExtra("com.zenveria.app.extra.SECURE", true)
        } else {
            if (DocumentFormats.find(name, mimeType) != null) {
                val uri = Uri.fromFile(file)
                intent = Intent(activity, com.zenveria.app.viewer.DocumentViewerActivity::class.java).setDataAndType(uri, mimeType)
                    .putExtra("com.zenveria.app.extra.SECURE", true)
            } else {
                intent = Intent.createChooser(
                    Intent("android.intent.action.VIEW")
                        .setDataAndType(FileUris.forFile(activity, file), mimeType ?: "*/*")
                        .addFlags(1),
                    activity.getString(R.string.viewer_open_with)
                )
            }
        }

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, the launching flag is cleared again and a toast
            // is shown.
            activity.skipLock = false
            Toast.makeText(activity, R.string.downloads_no_app, Toast.LENGTH_SHORT).show()
        }
    }

    /** CloseUtils.previewFile: the name in a folder of its own under the viewers' cache folder (cache/viewer, shared through the FileProvider). */
    private fun previewFile(context: Context, name: String): File {
        val dir = File(context.cacheDir, "viewer/vault/" + System.nanoTime())
        dir.mkdirs()
        return File(dir, File(name).name)
    }
}

/** The preview files the vault has handed to viewers (ActionCoroutine case 17 records each). */
object VaultCache {
    @JvmField
    val openedFiles: MutableSet<File> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
