package unnamed

import java.io.File

/**
 * One entry of the download engine's list. totalBytes is -1 while the size is unknown;
 * completedSegments/totalSegments count stream segments (0 for plain files).
 */
data class DownloadItem(
    @JvmField val id: String,
    @JvmField val url: String,
    @JvmField val fileName: String,
    @JvmField val targetFile: File,
    @JvmField val totalBytes: Long,
    @JvmField val downloadedBytes: Long,
    @JvmField val bytesPerSecond: Long,
    @JvmField val state: DownloadState,
    @JvmField val completedSegments: Int,
    @JvmField val totalSegments: Int,
) {
    /**
     * Still to finish: waiting for a slot or for Wi-Fi, or running. The engine keeps its service
     * and speed tracker alive while any item is active.
     */
    val isActive: Boolean
        get() = state == DownloadState.QUEUED || state == DownloadState.RUNNING || state == DownloadState.WAITING_FOR_WIFI
}
