package unnamed

import com.zenveria.app.BrowserApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The download engine's store (searchProvider; DownloadStore in DownloadCoroutine): an entry sent
 * here is recorded in the app's download table by DownloadRecord (SuspendTask case 18); remove
 * drops the rows of a file URL.
 */
class FileHolder(@JvmField val app: BrowserApp, @JvmField val dispatchers: CoroutineDispatchers) {

    @Suppress("UNCHECKED_CAST")
    suspend fun send(entry: DownloadEntry): Boolean = withContext(
        dispatchers.io,
        DownloadRecord(app.downloadRepository, entry, null) as suspend CoroutineScope.() -> Boolean,
    )

    suspend fun remove(location: String) = withContext(dispatchers.io) {
        app.downloadRepository.database.delete("download", "location=?", arrayOf(location))
    }
}
