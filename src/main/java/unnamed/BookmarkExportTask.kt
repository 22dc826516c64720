package unnamed

import android.net.Uri
import android.text.TextUtils
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The export of the bookmarks to a picked file: MultiSuspendLambda's EXPORT_BOOKMARKS, moved here
 * (that merged file stays out of the build) as the suspend task BrowserViewModel.exportBookmarks
 * runs. Its receiver's exporter and strings are the parameters: BookmarkExporter is the bookmark
 * import's manager (AppEnvironment, which logs as "BookmarkExporter"). The state machine's resume
 * checks and vw2.a0 (throwOnFailure) go with the suspend function; xb0.Y = withContext, the
 * dispatchers' background = io, me1.m = concatenation.
 */
class BookmarkExportTask(private val exporter: AppEnvironment, private val strings: StringResolver, private val para: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
                    val uri = para as Uri
                    // The export runs on the background dispatcher. Its result is either a path
                    // string or null.
                    val exported = withContext(exporter.dispatchers.io) { ExportTask(exporter, uri, null, 1).invoke(this) }
                val path = exported as String?
                // A null path yields the failure message. Otherwise the message is the path label,
                // a space, then the path.
                return if (path == null) {
                    JoinedResult(strings.getString(R.string.bookmark_export_failure))
                } else {
                    JoinedResult(strings.getString(R.string.bookmark_export_path) + " " + path)
                }
    }
}

/**
 * Kind 1 (no body in the tree): writes the store's bookmarks to [uri] as the bookmark file the import
 * reads (BookmarkImportTask's HTML: links as DT/A, each folder an H3 over its own DL) and gives the
 * file's path, or null when it can't be written.
 */
class ExportTask(private val exporter: AppEnvironment, private val uri: Uri, completion: Any?, kind: Int) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = try {
        val byFolder = exporter.bookmarks.search("", Int.MAX_VALUE).groupBy { it.folder.orEmpty() }
        exporter.app.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { out ->
            out.write("<!DOCTYPE NETSCAPE-Bookmark-file-1>\n<HTML><BODY>\n<DL>\n")
            for ((folder, bookmarks) in byFolder.toSortedMap()) {
                if (folder.isNotEmpty()) out.write("<DT><H3>" + TextUtils.htmlEncode(folder) + "</H3>\n<DL>\n")
                for (bookmark in bookmarks) {
                    out.write("<DT><A HREF=\"" + TextUtils.htmlEncode(bookmark.url) + "\">" + TextUtils.htmlEncode(bookmark.title) + "</A>\n")
                }
                if (folder.isNotEmpty()) out.write("</DL>\n")
            }
            out.write("</DL>\n</BODY></HTML>\n")
        }
        uri.path
    } catch (e: Exception) {
        exporter.logger.error("BookmarkExporter", "onError: exporting bookmarks", e)
        null
    }
}
