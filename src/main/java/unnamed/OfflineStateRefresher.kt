/*
 * Refreshes offline screen state by asking the repository about key and storing the negated answer
 * as the offline flag. It then copies the count and timestamp from their providers and clears the
 * refreshing flag last.
 */
package unnamed

class OfflineStateRefresher(
    private val repository: suspend (String) -> Boolean,
    private val key: String,
    private val countProvider: () -> Any?,
    private val timeProvider: () -> Any?,
    private val offlineStateSetter: MutableState2<Boolean>,
    private val countSetter: MutableState2<Int>,
    private val timestampSetter: MutableState2<Long>,
    private val refreshingSetter: MutableState2<Boolean>
) {
    suspend fun refresh() {
        val available = !repository(key)
        offlineStateSetter.value =
            available
        // Both providers must return a Number, or the cast throws before refreshing is cleared.
        countSetter.value = (countProvider() as Number).toInt()
        timestampSetter.value = (timeProvider() as Number).toLong()
        refreshingSetter.value = false
    }
}
