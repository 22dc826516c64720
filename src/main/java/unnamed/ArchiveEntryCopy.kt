package unnamed

import com.zenveria.app.viewer.DocumentViewerActivity
import com.zenveria.app.viewer.archive.ArchiveEntry
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Copies an archive entry to a cache file and returns the file: case 8 of the first commit's
 * BackgroundTask2 (moved here; the other cases of that merged file need classes the build does
 * not have). Its DocumentEntry is the viewer's ArchiveEntry and its DocumentFetcher.open is
 * Archive.openEntry.
 */
class ArchiveEntryCopy(
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> File {

    override suspend fun invoke(scope: CoroutineScope): File {
        val app = receiver as DocumentViewerActivity
        val item = firstArg as ArchiveEntry
        val out = CacheFiles.cacheFileFor(app, item.name)
        // documents are read up to 300 MiB
        val source = (secondArg as Archive).openEntry(item, 314572800L)
        val limited = LimitedInputStream(source, 314572800L)
        // The output file is closed before the limited source. Each is closed once, on success or
        // failure.
        limited.use {
            FileOutputStream(out).use { output -> limited.copyTo(output, 8192) }
        }
        return out
    }
}
