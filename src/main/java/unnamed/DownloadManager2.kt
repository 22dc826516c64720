/*
 * Runs file downloads: each item lives in a newest-first list exposed as a state flow, and a
 * mutex-guarded map keyed by the same random id holds its request, headers, job and resume state.
 * enqueue and enqueueVideo build both entries, report the target to the event sink and call
 * scheduleQueued. scheduleQueued starts at most three runs, oldest first, and respects the
 * wifi-only setting. runDownload fetches either an HLS playlist or a plain file in ranged segments
 * into a ".bbpart" file, then remuxes or renames it and finishes through finishDownload. Pause,
 * resume and cancel change list state under the lock and cancel the stored job, while trackSpeed
 * samples progress every 500 ms.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.text.format.Formatter
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zenveria.app.download.engine.DownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

class DownloadManager2(
    private val application: Application,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val fetcher: OkHttpFactory,
    private val eventSink: FileHolder,
    private val settings: LocalDatabase,
    private val networkMonitor: NetworkMonitor,
    private val storageChecker: SettingsStore,
    private val httpClient: ProfileRepository,
) {

    /**
     * Guards activeDownloads and the list updates that must stay in step with it. It is not
     * reentrant, so code holding it must not call anything that takes it again.
     */
    private val mutex = Mutex()

    /**
     * Records outlive a paused or failed run because the probe, segments and counters they keep
     * are what let the next run resume. cancel and validateFile remove them.
     */
    private val activeDownloads = LinkedHashMap<String, ActiveDownload>()

    /**
     * enqueue and enqueueVideo prepend, so index 0 is the newest item. scheduleQueued walks the
     * list reversed to serve the oldest first.
     */
    private val downloads = MutableStateFlow<List<DownloadItem>>(emptyList())
    val downloadsView = downloads

    /**
     * The running trackSpeed coroutine. It is relaunched only when it is missing or has ended.
     */
    private var scheduler: Job? = null

    /**
     * A null name falls back to the stored default, and slashes are trimmed at both ends.
     * "/Videos/" resolves to Downloads/Videos, while an empty or all-slash name resolves to the
     * Downloads folder itself.
     */
    suspend fun resolveFile(name: String? = null): File {
        val baseFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        val folderName = (name ?: settings.defaultFileName.first()).trim('/')
        return if (folderName.isEmpty()) {
            baseFolder
        } else {
            File(baseFolder, folderName)
        }
    }

    suspend fun enqueue(request: DownloadRequest, replace: Boolean) {
        // Cookies come from the WebView cookie store for this URL, so the download is sent with
        // the browsing session's cookies.
        val cookie = CookieManager.getInstance().getCookie(request.url)
        val headerBuilder = okhttp3.Headers.Builder()
        val userAgent = request.userAgent
        if (userAgent != null) {
            headerBuilder.add("User-Agent", userAgent)
        }
        if (cookie != null) {
            headerBuilder.add("Cookie", cookie)
        }
        val headers = headerBuilder.build()
        val id = UUID.randomUUID().toString()
        // The name comes from the URL, the Content-Disposition and the MIME type, and is only made
        // unique afterwards.
        val resolvedLastPath = URLUtil.guessFileName(
            request.url, request.contentDisposition, request.mimeType
        )

        // Folder the download goes to
        val targetFolder = resolveFile(request.fileName)

        // Pick a free name and create the parent folders
        val target = uniqueFile(targetFolder, resolvedLastPath)
        // Parent folders are created now, so the part file can be opened later without further
        // checks.
        target.parentFile?.mkdirs()

        // Build the list entry
        val item = DownloadItem(
            id,
            request.url,
            target.name,
            targetFile = target,
            totalBytes = if (request.contentLength > 0) request.contentLength else -1,
            downloadedBytes = 0,
            bytesPerSecond = 0,
            state = DownloadState.QUEUED,
            completedSegments = 0,
            totalSegments = 0,
        )

        // The map entry and the list entry are added under one lock, so scheduleQueued never sees
        // a queued item without its record.
        mutex.withLock {
            activeDownloads[id] = ActiveDownload(
                request = request,
                headers = headers,
                replaceCurrentFile = replace || request.replace,
            )
            downloads.update { listOf(item) + it }
        }

        // The size field is left empty for now. finishDownload replaces this entry with one that
        // carries the formatted size.
        eventSink.send(DownloadEntry(request.url, "file://${target.path}", target.name, ""))

        scheduleQueued()
    }

    suspend fun enqueueVideo(
        url: String,
        fileNameTemplate: String?,
        headers: Map<String, String>,
        replace: Boolean,
        folder: String?,
    ) {
        val headerBuilder = okhttp3.Headers.Builder()
        for ((key, value) in headers) {
            headerBuilder.add(key, value)
        }
        val requestHeaders = headerBuilder.build()

        val client = fetcher.client()
        val hlsDownloader = HlsDownloader(client, requestHeaders)
        // The playlist is resolved on the IO dispatcher before anything is queued, so a failure
        // here leaves no list entry behind.
        val (mediaUrl, playlist) = withContext(Dispatchers.IO) { hlsDownloader.resolvePlaylist(url) }

        // Each step falls through on null: the sanitized template first, then the last URL path
        // segment without query or extension, then "video". For example,
        // ".../live/stream.m3u8?t=1" gives "stream".
        val baseName =
            fileNameTemplate?.let { sanitizeFileName(it) } ?: sanitizeFileName(
                url.substringBefore('?').substringAfterLast('/').substringBeforeLast('.')
            ) ?: "video"

        val baseFolder = resolveFile(folder)

        // Playlists with an init segment are fragmented MP4, the rest are transport streams
        val target = uniqueFile(baseFolder, "${baseName}." + (if (playlist.initSegment != null) "mp4" else "ts"))
        target.parentFile?.mkdirs()

        val id = UUID.randomUUID().toString()

        // The record fetches from the resolved media URL, while the list item keeps the URL the
        // caller passed.
        val request = DownloadRequest(
            url = mediaUrl,
            userAgent = headers["User-Agent"],
            contentDisposition = null,
            mimeType = null,
            contentLength = 0L,
        )

        // Build the list entry
        val item = DownloadItem(
            id, url, target.name, targetFile = target,
            totalBytes = -1, downloadedBytes = 0, bytesPerSecond = 0, state = DownloadState.QUEUED,
            completedSegments = 0, totalSegments = playlist.segments.size
        )
        mutex.withLock {
            activeDownloads[id] = ActiveDownload(
                request = request,
                headers = requestHeaders,
                mediaPayload = playlist,
                replaceCurrentFile = replace,
            )
            downloads.update { listOf(item) + it }
        }

        eventSink.send(DownloadEntry(url, "file://${target.path}", target.name, ""))

        scheduleQueued()
    }

    /**
     * Moves the finished part file to the actual target file
     */
    suspend fun finishRename(id: String, job: ActiveDownload, item: DownloadItem, file: File) {
        // When renameTo returns false, the IOException reaches runDownload, which marks the item
        // FAILED; the part file stays where it was.
        if (file.renameTo(item.targetFile)) {
            finishDownload(id, job, item)
        } else {
            throw IOException("Unable to rename ${file.name}")
        }
    }

    /**
     * Hands the finished file to the profile repository; on success the file and its entry are dropped
     */
    suspend fun validateFile(id: String, item: DownloadItem): Boolean {
        try {
            val name = item.targetFile.name
            // The MIME type is looked up from the lowercased extension, so "Clip.MP4" is looked up
            // as "mp4". An unknown extension yields null.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                item.targetFile.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
            )
            httpClient.exportFile(item.targetFile, mimeType, name)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                Toast.makeText(application, item.fileName, Toast.LENGTH_SHORT).show()
            }
            return false
        }

        // The local copy is deleted only after exportFile returned without throwing.
        withContext(Dispatchers.IO) {
            item.targetFile.delete()
        }
        eventSink.remove("file://${item.targetFile.path}")

        mutex.withLock {
            activeDownloads.remove(id)
            downloads.update { list ->
                list.filter { it.id != id }
            }
        }

        withContext(Dispatchers.Main) {
            Toast.makeText(application, item.fileName, Toast.LENGTH_SHORT).show()
        }
        return true
    }

    /**
     * Marks the item as finished, lets the media scanner know and refreshes its entry
     */
    suspend fun finishDownload(id: String, job: ActiveDownload, item: DownloadItem) {
        // Only items flagged for replacement try the export. A successful export has already
        // removed the item, so nothing else is done.
        if (job.replaceCurrentFile && validateFile(id, item)) {
            return
        }

        val extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            item.targetFile.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        )

        MediaScannerConnection.scanFile(
            application, arrayOf(item.targetFile.path),
            arrayOf(extension), null
        )
        // The entry for this path is removed and sent again, now with the file's size on disk.
        eventSink.remove("file://${item.targetFile.path}")
        eventSink.send(
            DownloadEntry(
                item.url, "file://${item.targetFile.path}", item.targetFile.name,
                Formatter.formatFileSize(application, item.targetFile.length())
            )
        )

        mutex.withLock {
            updateItem(id) {
                it.copy(state = DownloadState.FINISHED, downloadedBytes = job.downloadedBytes.get())
            }
        }
    }

    suspend fun runDownload(id: String) {
        // Returns quietly when the record or the item is already gone, for example when cancel ran
        // before the launched run started.
        val download = mutex.withLock { activeDownloads[id] } ?: return
        val item = downloads.value.firstOrNull { it.id == id } ?: return
        val partFile = item.targetFile.partFile()

        try {
            val playlist = download.mediaPayload
            if (playlist != null) {
                // Stream download, resumed from the last stored position
                download.downloadedBytes.set(download.resumeBytes)
                val client = fetcher.client()
                HlsDownloader(client, download.headers).download(
                    playlist,
                    partFile,
                    download.completedSegments,
                    download.resumeBytes,
                    { segment, bytes ->
                        download.completedSegments = segment
                        download.resumeBytes = bytes
                    },
                    { bytes -> download.downloadedBytes.addAndGet(bytes) },
                )

                // Transport streams get remuxed into MP4 when possible
                if (item.targetFile.extension.equals("ts", ignoreCase = true)) {
                    val folder = item.targetFile.parentFile ?: resolveFile()
                    val output = uniqueFile(folder, item.targetFile.nameWithoutExtension + ".mp4")
                    if (TsRemuxer.remux(application, partFile, output)) {
                        partFile.delete()
                        // The list entry is switched to the .mp4 file before finishing, so the
                        // scanner and the event sink get the new path.
                        val converted = item.copy(fileName = output.name, targetFile = output)
                        eventSink.remove("file://${item.targetFile.path}")
                        mutex.withLock {
                            downloads.update { list ->
                                list.map { if (it.id == id) converted else it }
                            }
                        }
                        finishDownload(id, download, converted)
                        return
                    }
                }
                finishRename(id, download, item, partFile)
            } else {
                // Plain file, fetched in parallel segments
                val client = fetcher.client()
                val downloader = SegmentedDownloader(client, download.headers)
                // The probe is cached in the record, so a resumed run does not probe again.
                val probe = download.probe ?: downloader.probe(download.request.url).also {
                    download.probe = it
                }
                // Segments are split only on the first run, using the thread setting, the probed
                // length and range support. Any stale part file is deleted at that point, so old
                // bytes cannot mix with a new layout.
                val segments = download.segments ?: run {
                    val threads = settings.downloadThreads.first()
                    DownloadSegment.split(threads, probe.length, probe.supportsRange).also {
                        download.segments = it
                        partFile.delete()
                    }
                }

                mutex.withLock {
                    updateItem(id) { it.copy(totalBytes = probe.length) }
                }

                // The counter starts at the sum of per-segment progress, so a resumed run shows
                // its earlier bytes.
                download.downloadedBytes.set(segments.sumOf { it.downloadedBytes })
                downloader.download(download.request.url, partFile, segments, probe.supportsRange) { bytes ->
                    download.downloadedBytes.addAndGet(bytes)
                }

                // When the length is known, a part file that grew past it is cut back to exactly
                // probe.length bytes.
                if (probe.length >= 0L && partFile.length() > probe.length) {
                    RandomAccessFile(partFile, "rw").use { it.setLength(probe.length) }
                }
                finishRename(id, download, item, partFile)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // Only IOExceptions mark the item FAILED. The record stays, so resume reuses its probe
            // and segments.
            mutex.withLock {
                updateItem(id) { it.copy(state = DownloadState.FAILED) }
            }
        } finally {
            // Runs even when the run was cancelled. The identity check leaves the job alone if
            // cancel removed or replaced the record.
            withContext(NonCancellable) {
                mutex.withLock {
                    if (activeDownloads[id] === download) {
                        download.job = null
                    }
                }
            }
            // Launched rather than awaited, so the freed slot is offered to the next queued item.
            scope.launch { scheduleQueued() }
        }
    }

    suspend fun scheduleQueued() {
        val maxRunning = 3

        val wifiOnly = settings.wifiOnly.first()
        val metered = networkMonitor.isMetered.value

        mutex.withLock {
            // Only items already RUNNING count against the limit of three.
            var activeCount = downloads.value.count { it.state == DownloadState.RUNNING }

            // With two running and queued A (older) and B (newer), A starts and fills the third
            // slot, while B stays QUEUED.
            downloads.value.reversed().forEach { item ->
                if (item.state != DownloadState.QUEUED && item.state != DownloadState.WAITING_FOR_WIFI) {
                    return@forEach
                }
                when {
                    /* Only unmetered networks are allowed */
                    wifiOnly && metered ->
                        updateItem(item.id) { it.copy(state = DownloadState.WAITING_FOR_WIFI) }
                    /* Wait until we get a slot */
                    activeCount >= maxRunning ->
                        updateItem(item.id) { it.copy(state = DownloadState.QUEUED) }
                    else -> {
                        activeCount++
                        updateItem(item.id) { it.copy(state = DownloadState.RUNNING) }
                        // The job is stored so pause and cancel can stop it. The launched run
                        // takes the mutex itself, so it proceeds only after this block releases
                        // it.
                        activeDownloads[item.id]?.job = scope.launch { runDownload(item.id) }
                    }
                }
            }
        }

        // Whenever any item is still active, the foreground service is started, and a speed
        // tracker is launched unless one is already running.
        if (downloads.value.any { it.isActive }) {
            ContextCompat.startForegroundService(application, Intent(application, DownloadService::class.java))
            if (scheduler?.isActive != true) {
                scheduler = scope.launch { trackSpeed() }
            }
        }
    }

    suspend fun trackSpeed() {
        // Byte counts of each running download, sampled every 500 ms
        val lastSnapshotBytes = mutableMapOf<String, ArrayDeque<Long>>()

        while (true) {
            delay(500)

            mutex.withLock {
                downloads.update { list ->
                    list.map { item ->
                        if (item.state == DownloadState.RUNNING) {
                            val bytes = activeDownloads[item.id]?.downloadedBytes?.get() ?: item.downloadedBytes
                            val samples = lastSnapshotBytes.getOrPut(item.id) { ArrayDeque() }
                            samples.addLast(bytes)
                            if (samples.size > 9) {
                                samples.removeFirst()
                            }
                            // Speed is measured over the sample window. With nine samples (eight
                            // 500 ms steps) going from 1,000,000 to 5,000,000 bytes, it is
                            // 4,000,000 × 1000 / 4000 = 1,000,000 B/s.
                            val speed = if (samples.size < 2) {
                                0L
                            } else {
                                (bytes - samples.first()) * 1000L / ((samples.size - 1) * 500L)
                            }
                            item.copy(
                                downloadedBytes = bytes,
                                bytesPerSecond = speed.coerceAtLeast(0L),
                                completedSegments = activeDownloads[item.id]?.completedSegments ?: 0,
                            )
                        } else {
                            item
                        }
                    }
                }
            }

            // The loop ends once nothing is active; scheduleQueued starts a new one when needed.
            if (downloads.value.none { it.isActive }) {
                return
            }

            // Waiting items are rescheduled when the network is no longer metered. This check runs
            // only while the loop keeps going.
            if (downloads.value.any { it.state == DownloadState.WAITING_FOR_WIFI } && !networkMonitor.isMetered.value) {
                scheduleQueued()
            }
        }
    }

    /**
     * The list's pause: the item leaves the queue and its run stops; the part file, the probe and
     * the segments stay, so resume continues with a Range request from where it stopped.
     */
    fun pause(id: String) {
        scope.launch {
            val download = mutex.withLock {
                // Only active items become PAUSED; a finished or failed item keeps its state.
                updateItem(id) { if (it.isActive) it.copy(state = DownloadState.PAUSED, bytesPerSecond = 0L) else it }
                activeDownloads[id]
            } ?: return@launch
            // Waits for the run to end, so the counter read next is final.
            download.job?.cancelAndJoin()
            mutex.withLock {
                // The final bytes are copied only when the item is still PAUSED, so a resume that
                // came in meanwhile is not overwritten.
                updateItem(id) { if (it.state == DownloadState.PAUSED) it.copy(downloadedBytes = download.downloadedBytes.get()) else it }
            }
        }
    }

    /** The list's resume (and retry of a failed item): queued again, its run resumes the stored segments. */
    fun resume(id: String) {
        scope.launch {
            mutex.withLock {
                updateItem(id) {
                    // Only PAUSED and FAILED items are re-queued, but scheduleQueued runs in any
                    // case.
                    if (it.state == DownloadState.PAUSED || it.state == DownloadState.FAILED) it.copy(state = DownloadState.QUEUED) else it
                }
            }
            scheduleQueued()
        }
    }

    /** The list's cancel: the run stops, the item leaves the list and the download table, and its part file is deleted. */
    fun cancel(id: String) {
        scope.launch {
            // The item is taken off the list and the map under one lock, so scheduleQueued cannot
            // start it again.
            val (download, item) = mutex.withLock {
                val item = downloads.value.firstOrNull { it.id == id }
                downloads.update { list -> list.filter { it.id != id } }
                activeDownloads.remove(id) to item
            }
            download?.job?.cancelAndJoin()
            if (item != null) {
                // Only the part file is deleted; a finished target file stays on disk.
                withContext(Dispatchers.IO) { item.targetFile.partFile().delete() }
                eventSink.remove("file://${item.targetFile.path}")
            }
        }
    }

    /**
     * Adds " (n)" before the extension until no file, part file or listed target uses the path. If
     * "a.zip" is taken, it tries "a (1).zip", then "a (2).zip"; "README" becomes "README (1)".
     */
    fun uniqueFile(base: File, desiredName: String): File {
        val baseName = desiredName.substringBeforeLast('.', desiredName)
        val extension = desiredName.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".${it}" }

        var candidate = File(base, desiredName)
        var index = 1
        val activeNames = downloads.value.map { it.targetFile.path }.toSet()
        while (candidate.exists() || candidate.partFile().exists() || activeNames.contains(candidate.path)) {
            candidate = File(base, "$baseName ($index)$extension")
            index++
        }
        return candidate
    }

    /**
     * Every shown caller holds the mutex while calling this.
     */
    fun updateItem(id: String, transform: (DownloadItem) -> DownloadItem) {
        downloads.update { list ->
            list.map {
                if (it.id == id) transform(it) else it
            }
        }
    }

    companion object {

        @JvmStatic
        fun File.partFile(): File {
            // The part file sits next to the target, with ".bbpart" appended to the full name.
            return File(parentFile, name + ".bbpart")
        }

        @JvmStatic
        fun sanitizeFileName(raw: String): String? {
            // Control characters and / \ : * ? " < > | become underscores, then the result is
            // trimmed and cut to 100 characters, so "a/b:c" becomes "a_b_c". Empty, "." and ".."
            // give null.
            val cleaned = raw.replace(Pattern.compile("[\\u0000-\\u001f/\\\\:*?\"<>|]").toRegex(), "_")
                .trim()
                .take(100)
            return cleaned.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        }
    }

}
