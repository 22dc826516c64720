/*
 * Runs one session step on the controller: variant 0 ensures a session, and any other value closes
 * it.
 */
package unnamed

class CacheTaskRunner(private val cache: SessionReleaseController, private val variant: Byte){
    suspend fun run() {
        when (variant) {
            0.toByte() -> cache.ensureSession()
            else -> cache.closeSessionSuspend()
        }
    }
}
