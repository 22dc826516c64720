package unnamed

/** Progress of PageLoader's save queue: pages handled so far, pages queued in all, and failures. */
data class QueueStatus(
    val done: Int,
    val total: Int,
    val failed: Int,
)
