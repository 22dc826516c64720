package unnamed

/** Progress of one VideoUrlResolver session: targets processed and succeeded out of total. */
data class ProgressCounts(
    val processed: Int,
    val total: Int,
    val succeeded: Int,
)
