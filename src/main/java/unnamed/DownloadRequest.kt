package unnamed

/**
 * A file the download engine is asked to fetch, as the WebView's download listener reports it.
 * fileName is the folder under Downloads to save into (null: the default folder); replace asks
 * for the finished file to be exported to shared storage.
 */
data class DownloadRequest(
    @JvmField val url: String,
    @JvmField val userAgent: String?,
    @JvmField val contentDisposition: String?,
    @JvmField val mimeType: String?,
    @JvmField val contentLength: Long,
    @JvmField val fileName: String? = null,
    @JvmField val replace: Boolean = false,
)
