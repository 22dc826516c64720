package unnamed

import com.zenveria.app.viewer.DocumentViewerActivity
import com.zenveria.app.viewer.archive.ArchiveEntry
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Copies an archive entry to a cache file and returns the file: case 8 of the first commit's
 * BackgroundTask2, moved to ArchiveEntryExtract, run as the Kotlin suspend block its caller invokes.
 */
class ArchiveEntryCopy(
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> File {

    override suspend fun invoke(scope: CoroutineScope): File =
        ArchiveEntryExtract(receiver as DocumentViewerActivity, firstArg as ArchiveEntry, secondArg as Archive, null).invokeSuspend(Unit) as File
}
