package unnamed

import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the page download's downloader (startDownload) works with: the system DownloadManager, the
 * download table's store (FileHolder), the downloads folder setting (LocalDatabase), its log, and
 * the dispatcher it resolves a request on.
 */
class FileDownloaderDeps(
    @JvmField val context: Context,
    @JvmField val store: FileHolder,
    @JvmField val settings: LocalDatabase,
    @JvmField val dispatcher: CoroutineDispatcher,
) {
    val resources: Resources get() = context.resources
    val downloadManager: DownloadManager = context.getSystemService(DownloadManager::class.java)!!
    val logger = Logger

    object Logger {
        fun debug(tag: String, message: String) = Log.d(tag, message)
        fun error(tag: String, message: String, error: Throwable) = Log.e(tag, message, error)
    }

    /**
     * The request as the server answers it: a HEAD request with the page's cookie and user agent
     * follows redirects to the file's address, type and length, and gives the disposition when the
     * page named none; what the server does not tell (or a failed request) keeps the page's values.
     * The folder is the dialog's choice.
     */
    fun resolveRequest(request: DownloadRequest, cookie: String?): ResolvedDownload {
        var url = request.url
        var mimeType = request.mimeType?.ifEmpty { null }
        var disposition = request.contentDisposition?.ifEmpty { null }
        var length = request.contentLength
        try {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            if (cookie != null) connection.setRequestProperty("Cookie", cookie)
            if (request.userAgent != null) connection.setRequestProperty("User-Agent", request.userAgent)
            try {
                if (connection.responseCode in 200..299) {
                    url = connection.url.toString()
                    mimeType = connection.contentType?.substringBefore(';')?.trim()?.ifEmpty { null } ?: mimeType
                    if (disposition == null) disposition = connection.getHeaderField("Content-Disposition")
                    if (connection.contentLengthLong > 0) length = connection.contentLengthLong
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            logger.debug("DefaultFileDownloader", "No answer to HEAD $url: $e")
        }
        return ResolvedDownload(url, mimeType, disposition, request.fileName, request.userAgent ?: "", length)
    }
}

/** A download request as resolveRequest found it; folder null means the downloads folder setting. */
class ResolvedDownload(
    @JvmField val url: String,
    @JvmField val mimeType: String?,
    @JvmField val contentDisposition: String?,
    @JvmField val folder: String?,
    @JvmField val userAgent: String,
    @JvmField val contentLength: Long,
)
