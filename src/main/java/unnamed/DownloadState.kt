package unnamed

/**
 * Where a download in the engine's list stands.
 */
enum class DownloadState {
    QUEUED,
    RUNNING,
    WAITING_FOR_WIFI,
    FINISHED,
    FAILED,

    /** Stopped by the user; its part file and progress stay for resume. */
    PAUSED,
}
