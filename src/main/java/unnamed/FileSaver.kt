package unnamed

import javax.inject.Provider

/**
 * Saves a file a page offers (VideoUrlResolver's plain video files outside the API 30+
 * Downloads path) through the app's download engine, into its download folder without the
 * export to shared storage.
 *
 * The graph also hands it the system download coordinator, two bindings whose classes are not
 * written yet, and the proxy manager; no code written so far calls the members that use them, so
 * they are kept as providers and nothing asks them for a value.
 */
class FileSaver(
    private val downloadManager: DownloadManager2,
    private val coordinator: Provider<*>,
    private val languageBinding: Provider<*>,
    private val assembly: Provider<*>,
    private val proxy: Provider<*>,
) {
    suspend fun save(request: DownloadRequest) {
        downloadManager.enqueue(request, false)
    }
}
