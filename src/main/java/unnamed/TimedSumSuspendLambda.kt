/*
 * Derives a duration from startMillis by subtracting the values returned by two dispatcher waits
 * and a request, chaining each result into the next step.
 */
package unnamed

internal suspend fun ScrollerHolder.timedSum(startMillis: Long): LongDuration {
    val awaited = dispatcher.awaitPosition(startMillis)
    val elapsedMillis = LongDuration.minus(startMillis, awaited.value)
    val loaded = createRequest(elapsedMillis)
    val unmatchedMillis = LongDuration.minus(elapsedMillis, loaded.value)
    val posted = dispatcher.awaitDuration(unmatchedMillis, loaded.value)
    val outputLength = LongDuration.minus(startMillis, LongDuration.minus(loaded.value, posted.value))
    return LongDuration(outputLength)
}
