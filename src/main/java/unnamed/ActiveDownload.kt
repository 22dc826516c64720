package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import okhttp3.Headers

/**
 * The engine's working state of one download: what to fetch and how far it got, kept across
 * runs so a retry resumes. mediaPayload is set for HLS streams; probe and segments for plain files.
 */
class ActiveDownload(
    val request: DownloadRequest,
    val headers: Headers,
    val mediaPayload: MediaPlaylist? = null,
    val replaceCurrentFile: Boolean = false,
) {
    var job: Job? = null

    /** Bytes written so far, updated from the download threads. */
    val downloadedBytes = AtomicLong(0L)

    /** Stream segments fully written, and the part file's length after them. */
    var completedSegments = 0
    var resumeBytes = 0L

    var probe: DownloadInfo? = null
    var segments: List<DownloadSegment>? = null
}
