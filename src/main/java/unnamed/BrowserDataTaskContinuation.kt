package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bodies BrowserTaskRunner runs on its dispatcher: deleting left-over export pages in filesDir
 * (kinds 3, 10, 15, 16: bookmarks.html, downloads.html, history.html, homepage.html) and PNG
 * screenshots in the cache (kind 12). These are kinds 3, 10, 12, 15 and 16 of the first commit's
 * SettingsLoader, written as a Kotlin suspend block so that withContext accepts it; the other
 * kinds of that merged file need classes the build does not have.
 */
class BrowserDataTaskContinuation(private val target: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val runner = target as BrowserTaskRunner
        return when (kind.toInt()) {
            3 -> deleteExport(runner, "bookmarks.html")
            10 -> deleteExport(runner, "downloads.html")
            12 -> {
                // The extension check is case-sensitive, so a file ending in .PNG is kept. Unlike
                // the other cleanups, this one returns Unit even when the cache directory cannot
                // be listed.
                runner.app.cacheDir.listFiles()?.filter { it.extension == "png" }?.forEach { it.delete() }
                Unit
            }
            15 -> deleteExport(runner, "history.html")
            16 -> deleteExport(runner, "homepage.html")
            else -> throw IllegalArgumentException("BrowserDataTaskContinuation kind $kind")
        }
    }

    /**
     * Deletes the children of filesDir named exactly [name] (File.endsWith compares whole path
     * components). Returns null if the directory cannot be listed; results of delete are ignored.
     */
    private fun deleteExport(runner: BrowserTaskRunner, name: String): Any? {
        val files = runner.app.filesDir.listFiles() ?: return null
        files.filter { it.endsWith(name) }.forEach { it.delete() }
        return Unit
    }
}
