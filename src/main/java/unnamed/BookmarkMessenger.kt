package unnamed

import android.net.Uri
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Two settings sections under the one name SettingsActivity builds them by: the bookmarks page
 * (the strings, the bookmark importer and the bookmarks' store) and the advanced page (the strings
 * and the settings' AppState, LocalDatabase here), whose rows keep their switches in the
 * "advanced" preferences.
 */
class BookmarkMessenger private constructor(
    @JvmField val resolver: StringResolver,
    @JvmField val bookmarks: BookmarkDao?,
    @JvmField val appState: LocalDatabase?,
) {
    /** The bookmarks section (no row reads the importer). */
    @Suppress("UNUSED_PARAMETER")
    constructor(resolver: StringResolver, importer: BookmarkImporter, bookmarks: BookmarkDao) : this(resolver, bookmarks, null)

    /** The advanced section. */
    constructor(resolver: StringResolver, appState: LocalDatabase) : this(resolver, null, appState)

    /** The application, as the bookmark file reader (SuspendTask's readUriLines) reads it. */
    @JvmField
    val app: BrowserApp = resolver.context.applicationContext as BrowserApp

    /** Writes the bookmarks to [uri] through the first commit's export (BookmarkExportTask); its message. */
    suspend fun export(uri: Uri): String =
        (BookmarkExportTask(ComponentAccess.applicationComponent(app).createEnvironment(), resolver, uri).invoke() as JoinedResult).message

    /** Reads [uri] through the first commit's import (BookmarkImportTask): an HTML file's bookmarks, else each line that is a web address. */
    suspend fun import(uri: Uri): String = withContext(Dispatchers.IO) {
        val imported = BookmarkImportTask(ComponentAccess.applicationComponent(app).createEnvironment(), uri).invoke(this) as List<*>?
        val found = imported.orEmpty().mapNotNull { it as? Bookmark ?: (it as? String)?.trim()?.takeIf { url -> url.startsWith("http://") || url.startsWith("https://") }?.let { url -> Bookmark(url, url, 0, "") } }
        found.forEach { bookmarks!!.add(it) }
        resolver.formatString(R.string.bookmarks_imported, found.size)
    }
}

/** The bookmarks page's file blocks, handed the picked file: 0 exports the bookmarks to it, 1 imports them from it. */
class Source(val bookmarks: BookmarkMessenger, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(uri: Any?): Any? = if (kind.toInt() == 0) bookmarks.export(uri as Uri) else bookmarks.import(uri as Uri)
}
