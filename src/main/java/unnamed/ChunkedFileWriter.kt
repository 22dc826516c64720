/*
 * Writes a media playlist's segments into one file and can resume an interrupted download from a
 * segment index. On resume it cuts the file back to the given byte length, then appends the
 * remaining segments. They are fetched four at a time, and each batch is written in playlist
 * order.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlin.math.min
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ChunkedFileWriter(
    private val startIndex: Int,
    private val target: File,
    private val length: Long,
    private val plan: MediaPlaylist,
    private val fetcher: HlsDownloader,
    private val onProgress: (Int, Long) -> Unit,
    private val onBytesWritten: (Long) -> Unit
) {

    suspend fun write() {
        val keys = LinkedHashMap<String, ByteArray>()
        // A nonzero startIndex means resume, and truncating to length drops bytes from a batch
        // that was only partly written, before the stream reopens in append mode.
        if (startIndex > 0) {
            // Resuming: cut the file back to the length already written
            RandomAccessFile(target, "rw").use { it.setLength(length) }
        }
        FileOutputStream(target, startIndex > 0).use { stream ->
            var index = startIndex
            if (index == 0) {
                // The init segment is written only on a fresh start, because a resumed file
                // already contains it.
                plan.initSegment?.let { stream.write(fetcher.fetch(it, keys)) }
            }
            // Chunks are fetched in batches of four and written in order
            while (index < plan.segments.size) {
                val chunks = plan.segments
                // With 10 segments and index 8, the batch is segments 8 and 9.
                val batch = chunks.subList(index, min(index + 4, chunks.size))
                val results = coroutineScope {
                    // The fetches run concurrently and share the keys map, and awaitAll returns
                    // results in batch order.
                    batch.map { chunk -> async { fetcher.fetch(chunk, keys) } }.awaitAll()
                }
                for (bytes in results) {
                    stream.write(bytes)
                    onBytesWritten(bytes.size.toLong())
                }
                stream.flush()
                index += batch.size
                // Reports the next segment index and the flushed file size, which together match
                // the startIndex and length a later resume takes.
                onProgress(index, stream.channel.position())
            }
        }
    }
}
