package unnamed

/**
 * One byte range of a plain-file download, fetched by its own request. end is inclusive; -1 means
 * "to the end of the response" (unknown length or no range support). downloadedBytes is what is
 * already written from start on, so a retry resumes at start + downloadedBytes.
 */
class DownloadSegment(
    val start: Long,
    val end: Long,
) {
    @Volatile
    var downloadedBytes = 0L

    /** Whether the range is fully written; never for an open-ended segment still running. */
    val isComplete: Boolean
        get() = end >= 0 && start + downloadedBytes > end

    companion object {
        /**
         * Splits length bytes into at most threads ranges. Without range support or a known length
         * the file comes in one open-ended request. Ranges are at least 1 MiB so small files are
         * not cut into many requests.
         */
        @JvmStatic
        fun split(threads: Int, length: Long, supportsRange: Boolean): List<DownloadSegment> {
            if (!supportsRange || length <= 0L) {
                return listOf(DownloadSegment(0L, -1L))
            }
            val count = threads.coerceAtLeast(1).toLong().coerceAtMost((length + MIN_SEGMENT - 1) / MIN_SEGMENT).coerceAtLeast(1L)
            val size = length / count
            return (0 until count).map { index ->
                val start = index * size
                val end = if (index == count - 1) length - 1 else start + size - 1
                DownloadSegment(start, end)
            }
        }

        private const val MIN_SEGMENT = 1024L * 1024L
    }
}
