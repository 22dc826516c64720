package unnamed

/**
 * Progress values by case id. Case 1 is the offline save queue's progress bar: the share of the
 * queued pages handled so far, from 0 to 1.
 */
class Action2(private val state: Any?, private val kind: Byte) : () -> Float {

    override fun invoke(): Float {
        val status = state as QueueStatus
        return status.done.toFloat() / status.total
    }
}
