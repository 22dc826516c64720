package unnamed;

/**
 * Where a row of the downloads list stands, in the order the row (ComposeLambda case 4) reads by
 * ordinal: the system DownloadManager's pending, running, paused, failed and successful states.
 */
public enum DownloadStatus {
    PENDING,
    RUNNING,
    PAUSED,
    FAILED,
    COMPLETE
}
