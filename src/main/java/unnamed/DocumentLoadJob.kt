package unnamed

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.zenveria.app.viewer.DocumentViewerActivity
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The document viewer's load: copies the document to a cache file (the viewer's cacheFile, which
 * share, save and open-with hand on) and opens it by its kind (DocumentFormats): a PDF with
 * PdfRenderer, an archive with its reader, a text as text. The result, or the error, becomes the
 * activity's viewState.
 */
class DocumentLoadJob(
    private val activity: DocumentViewerActivity,
    private val uri: Uri,
    private val name: String,
    private val mimeType: String?,
    create: Continuation<Any?>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = try {
            withContext(Dispatchers.IO) { load() }
        } catch (e: ArchiveException) {
            ErrorViewState(if (e.message == "Too large") ViewError.TOO_LARGE else ViewError.UNREADABLE)
        } catch (e: Exception) {
            // A missing file, a provider that refuses or fails, a broken document.
            if (e is kotlinx.coroutines.CancellationException) throw e
            ErrorViewState(ViewError.UNREADABLE)
        }
        activity.viewState.value = state
    }

    private fun load(): DocumentViewState {
        val resolver = activity.contentResolver
        val file = CacheFiles.cacheFileFor(activity, name)
        val input = resolver.openInputStream(uri) ?: throw IOException("No stream for $uri")
        // documents are read up to 300 MiB
        LimitedInputStream(input, 314572800L).use { limited ->
            FileOutputStream(file).use { output -> limited.copyTo(output, 8192) }
        }
        activity.cacheFile = file
        val type = DocumentFormats.find(name, mimeType ?: activity.mimeType ?: resolver.getType(uri))
            ?: return ErrorViewState(ViewError.UNSUPPORTED)
        val source = when (type) {
            DocumentType.PDF -> {
                val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                try {
                    StreamSource(PdfRenderer(descriptor))
                } catch (e: Exception) {
                    descriptor.close()
                    throw IOException(e)
                } catch (e: LinkageError) {
                    // No PDF engine behind PdfRenderer (a host without pdfium): the document can't be shown.
                    descriptor.close()
                    throw IOException(e)
                }
            }
            DocumentType.TEXT -> TextSource(file.readText())
            else -> ParcelSource(type.archiveFormat.open(file, null), type)
        }
        return LoadedViewState(source)
    }
}
