package unnamed

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.zenveria.app.global.R
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/*
 * The page download's downloader ("DefaultFileDownloader"): startDownload of the first commit's
 * DownloadCoroutine, moved here (the rest of that file needs classes the build does not have). It
 * hands a confirmed download to the system DownloadManager and records it in the download table.
 */

suspend fun startDownload(
    deps: FileDownloaderDeps,
    request: DownloadRequest,
) {
    deps.logger.debug(
        "DefaultFileDownloader",
        "Pending download: $request",
    )
    // The scheme is lowercased with Locale.ROOT, so "HTTPS" is accepted; a URL with no scheme
    // gives null and is rejected.
    val scheme = Uri.parse(request.url).scheme?.lowercase(Locale.ROOT)
    if (scheme != "http" && scheme != "https") {
        deps.logger.debug("DefaultFileDownloader", "Unsupported download scheme: $scheme")
        return
    }
    val cookieManager = CookieManager.getInstance()
    val cookie = cookieManager.getCookie(request.url)
    val resolved = withContext(deps.dispatcher) {
        deps.resolveRequest(request, cookie)
    }
    val finalUrl = resolved.url
    val mimeType = resolved.mimeType
    var extension = mimeType?.let {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
    } ?: MimeTypeMap.getFileExtensionFromUrl(finalUrl)
    // With no resolved type, the type comes from the extension, e.g. "a.zip" gives
    // "application/zip"; an unknown or empty result becomes "text/plain".
    val mime = resolved.mimeType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
        extension
    )?.ifEmpty { "text/plain" } ?: "text/plain"
    val filename = URLUtil.guessFileName(finalUrl, resolved.contentDisposition, mime)
    val folder = resolved.folder ?: deps.settings.defaultFileName.first()
    // A folder of "/Docs/" gives "Docs/report.pdf"; an empty folder puts the file directly in
    // Downloads.
    val relativeFolder = folder.trim('/')
    val filePath = if (relativeFolder == "") filename else "$relativeFolder/$filename"
    val urlObject = Objects.requireNonNull(Uri.parse(finalUrl))
    val downloadRequest = DownloadManager.Request(urlObject)
        .setAllowedOverMetered(true)
        .setAllowedOverRoaming(true)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setTitle(filename)
        .setDescription(resolved.contentDisposition ?: finalUrl)
        .setMimeType(mime)
        .addRequestHeader("Cookie", cookie)
        .addRequestHeader("User-Agent", resolved.userAgent)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filePath)
    val contentLength = resolved.contentLength
    // A length of zero or less is shown as unknown size.
    val size =
        if (contentLength > 0) Formatter.formatFileSize(
            deps.context,
            contentLength
        ) else deps.resources.getString(
            R.string.unknown_size
        )
    // If enqueue fails, the error is logged and no entry is recorded.
    try {
        deps.downloadManager.enqueue(downloadRequest)
    } catch (ex: IllegalStateException) {
        deps.logger.error(
            "DefaultFileDownloader",
            "Unable to enqueue download",
            ex,
        )
        return
    } catch (ex: SecurityException) {
        deps.logger.error(
            "DefaultFileDownloader",
            "No permission to write the download",
            ex,
        )
        return
    }
    // This path matches the destination set with setDestinationInExternalPublicDir.
    val entry = DownloadEntry(
        finalUrl,
        "file://${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$filePath",
        filename,
        size,
    )
    deps.store.send(entry)
}
