package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import com.zenveria.app.BrowserApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The import of a picked bookmarks file: body 3 of MultiStepSuspendLambda, moved here (that file
 * stays out of the build). data1 is the import manager, the graph's AppEnvironment
 * (createEnvironment: the application, the HTML importer, the file importer and the logger), data2
 * the file. An HTML file gives its bookmarks, any other file its lines; a failure gives null.
 */
class BookmarkImportTask(private val data1: Any?, private val data2: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = importBookmarks()

    private suspend fun importBookmarks(): Any? {
        val uri = data2 as Uri
        val manager = data1 as AppEnvironment
        try {
            val name = getDisplayName(manager.app as BrowserApp, uri)
            // The check ignores case and matches any name ending in "html" or ".htm". A null or other
            // name goes to the generic file importer.
            if (name != null && (name.endsWith("html", ignoreCase = true) || name.endsWith(".htm", ignoreCase = true))) {
                val htmlImporter = manager.htmlImporter as AppDispatchersHolder
                return withContext((htmlImporter.dispatchers as CoroutineDispatchers).io, HtmlImportLambda(htmlImporter, uri, null, 0) as suspend CoroutineScope.() -> Any?) as List<*>
            }
            val fileImporter = manager.fileImporter as ContextHelper
            return withContext((fileImporter.dispatchers as CoroutineDispatchers).io, FileImportLambda(fileImporter, uri, null, 25) as suspend CoroutineScope.() -> Any?) as List<*>
        } catch (e: Exception) {
            (manager.logger as Logger2).error("BookmarkExporter", "onError: importing bookmarks", e)
            // Any failure yields null, which is distinct from an empty imported list.
            return null
        }
    }

    /** AppUtils.getDisplayName (no body in the tree): the provider's display name, else the address's last segment. */
    private fun getDisplayName(app: BrowserApp, uri: Uri): String? =
        runCatching { app.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null) }.getOrNull()
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment
}
