package unnamed

import android.app.DownloadManager
import android.content.ContentValues
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DownloadCoroutine {

    /**
     * Policies run in list order, and each one that applies gets the value left by the one before;
     * one that doesn't apply leaves the value unchanged.
     */
    private suspend fun applyPolicies(
        policies: List<PrefsMigration>,
        out: ArrayList<MigrationCleanup>,
        input: Any,
    ): Any {
        var value = input
        for (m in policies) {
            if (m.shouldRun(value)) {
                // The cleanup entry is added before migrate runs, so it is in out even if migrate
                // throws.
                out.add(MigrationCleanup(m, null, 4))
                val prefs = (m.prefs.value) as SharedPreferences
                value = m.migrate(PrefsView(prefs, m.keys), value)
            }
        }
        return value
    }

    suspend fun startDownload(
        deps: FileDownloaderDeps,
        request: DownloadRequest,
    ) {
        deps.logger.debug(
            "DefaultFileDownloader",
            "Pending download: $request",
        )
        // The scheme is lowercased with Locale.ROOT, so "HTTPS" is accepted; a URL with no scheme
        // gives null and is rejected.
        val scheme = Uri.parse(request.url).scheme?.lowercase(Locale.ROOT)
        if (scheme != "http" && scheme != "https") {
            deps.logger.debug("DefaultFileDownloader", "Unsupported download scheme: $scheme")
            return
        }
        val cookieManager = CookieManager.getInstance()
        val cookie = cookieManager.getCookie(request.url)
        val resolved = withContext(deps.scope.dispatcher) {
            deps.resolveRequest(request, cookie)
        }
        val finalUrl = resolved.url
        val mimeType = resolved.mimeType
        var extension = mimeType?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        } ?: MimeTypeMap.getFileExtensionFromUrl(finalUrl)
        // With no resolved type, the type comes from the extension, e.g. "a.zip" gives
        // "application/zip"; an unknown or empty result becomes "text/plain".
        val mime = resolved.mimeType ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            extension
        )?.ifEmpty { "text/plain" } ?: "text/plain"
        val filename = URLUtil.guessFileName(finalUrl, resolved.contentDisposition, mime)
        val folder = resolved.folder ?: deps.settings.folderProvider.provideFolder()
        // A folder of "/Docs/" gives "Docs/report.pdf"; an empty folder puts the file directly in
        // Downloads.
        val relativeFolder = ScriptTemplates.trimChar(folder, '/')
        val filePath = if (relativeFolder == "") filename else "$relativeFolder/$filename"
        val urlObject = Objects.requireNonNull(Uri.parse(finalUrl))
        val downloadRequest = DownloadManager.Request(urlObject)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(filename)
            .setDescription(resolved.contentDisposition ?: finalUrl)
            .setMimeType(mime)
            .addRequestHeader("Cookie", cookie)
            .addRequestHeader("User-Agent", resolved.userAgent)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filePath)
        val contentLength = resolved.contentLength
        // A length of zero or less is shown as unknown size.
        val size =
            if (contentLength > 0) Formatter.formatFileSize(
                deps.context,
                contentLength
            ) else deps.resources.getString(
                R.string.unknown_size
            )
        // If enqueue fails, the error is logged and no entry is recorded.
        try {
            deps.downloadManager.enqueue(downloadRequest)
        } catch (ex: IllegalStateException) {
            deps.logger.error(
                "DefaultFileDownloader",
                "Unable to enqueue download",
                ex,
            )
            return
        } catch (ex: SecurityException) {
            deps.logger.error(
                "DefaultFileDownloader",
                "No permission to write the download",
                ex,
            )
            return
        }
        // This path matches the destination set with setDestinationInExternalPublicDir.
        val entry = DownloadEntry(
            finalUrl,
            "file://${DownloadDirs.publicDownloads}/$filePath",
            filename,
            size,
        )
        deps.store.record(entry)
    }

    suspend fun saveDownload(
        bridge: AppBridge,
        file: File,
        displayName: String,
        mimeType: String?,
        url: String,
    ): Any? {
        val app = bridge.first as BrowserApp
        val relativeFolder = ScriptTemplates.trimChar(
            (bridge.third as DownloadSettings).folderProvider.provideFolder(),
            '/',
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A folder "Docs" gives "Download/Docs"; an empty folder gives just "Download".
            val relativePath = Environment.DIRECTORY_DOWNLOADS + if (relativeFolder.isNotEmpty()) "/$relativeFolder" else ""
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                if (mimeType != null) put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            val resolver = app.contentResolver
            val result = bridge.insertDownloadUri(values, displayName)
            var finalName = displayName
            try {
                resolver.openOutputStream(result)?.use { output ->
                    FileInputStream(file).use { it.copyTo(output, 8 * 1024) }
                } ?: throw IOException("No stream for $result")
            } catch (e: Exception) {
                // A failed write removes the inserted entry again.
                resolver.delete(result, null, null)
                // Any failure reaches the caller as an IOException, with other exceptions wrapped.
                throw if (e is IOException) e else IOException(e)
            }
            // Read back the display name the entry was stored under.
            resolver.query(result, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(0)?.let { finalName = it }
            }
            val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The leading '/' is trimmed so an empty folder gives "name" instead of "/name".
            val target = File(publicDir, ScriptTemplates.trimStartChar("$relativeFolder/$finalName", '/'))
            return saved(bridge, target, url, file)
        }
        // Older versions write into the app's own external Downloads dir.
        app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.also {
            it.mkdirs()
        }?.let { dir ->
            // An existing file gets a " (n)" suffix before the extension instead of being overwritten.
            val base = ScriptTemplates.beforeLast(displayName, '.', displayName)
            val ext = ScriptTemplates.afterLast(displayName, '.', "").ifEmpty { null }
            val suffix = ext?.let { ".$it" }.orEmpty()
            var target = File(dir, displayName)
            var n = 1
            // For "a.pdf" this tries "a (1).pdf", then "a (2).pdf"; "notes" with no extension
            // becomes "notes (1)".
            while (target.exists()) target = File(dir, "$base ($n)$suffix").also { n++ }
            FileUtils.copyFile(file, target, 6)
            return saved(bridge, target, url, file)
        } ?: run {
            // Returns null without recording any entry.
            UserNotifier.fail("No external storage")
            return null
        }
    }

    private suspend fun saved(
        bridge: AppBridge,
        target: File,
        url: String,
        file: File,
    ): Any {
        val entry = DownloadEntry(
            url,
            "file://${target.path}",
            target.name,
            Formatter.formatFileSize(bridge.first as BrowserApp, file.length()),
        )
        (bridge.second as DownloadStore).record(entry)
        return target.name
    }

    suspend fun closeAfterFailure(
        factory: OkHttpFactory,
        service: ServiceHolder,
        request: RequestHolder,
    ) {
        // release sits in finally, so it also runs when process throws or the coroutine is
        // cancelled.
        factory.acquire()
        try {
            withContext(service.scope.dispatcher) {
                service.process(request)
            }
        } finally {
            factory.release()
        }
    }

    suspend fun runMutation(
        holder: MutationHolder,
        scope: CoroutineScope,
        block: suspend () -> Any?,
    ): Any? {
        val current = holder.current
        val mutex = holder.mutex
        val mutator = MutationHandle(scope.coroutineContext[Job]!!)
        // Loops until this mutator is swapped in by compare-and-set, so a concurrent caller that
        // changes current first makes this one read it again and retry.
        while (true) {
            val previous = current.get()
            if (previous != null) {
                val priority = UserInputMode.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (current.compareAndSet(previous, mutator)) {
                // The older mutator's job is cancelled only after the swap, so anything checking
                // current already sees the newer one.
                previous?.job?.cancel(MutationInterrupted("Mutation interrupted"))
                // The cancelled block still holds the mutex until it finishes unwinding, so two
                // blocks never run at once.
                return mutex.withLock {
                    try {
                        block()
                    } finally {
                        // Clears current only while it still holds this mutator; a newer mutator
                        // that replaced it is left in place.
                        do {
                            if (current.compareAndSet(mutator, null)) {
                                break
                            }
                        } while (current.get() === mutator)
                    }
                }
            }
        }
    }

    suspend fun measureLatency(
        fetcher: HttpSourceFetcher,
        snapshotRef: ValueHolder,
        responseRef: ValueHolder,
        response: HttpResult,
    ): HttpFetchOutcome? {
        snapshotRef.value = fetcher.writeToCache(
            snapshotRef.value as CacheSnapshot?,
            responseRef.value as HttpResult?,
            response,
        )
        fetcher.finishResponse(response)
        val snapshot = snapshotRef.value
        // When the response was cached, both the body and the content type come from the cache
        // snapshot.
        if (snapshot != null) {
            responseRef.value = fetcher.toResponse(snapshot as CacheSnapshot)
            val source = fetcher.toSource(snapshotRef.value as CacheSnapshot)
            val contentType = (responseRef.value as HttpResult?)?.headers?.contentType()
            return HttpFetchOutcome(source, HttpSourceFetcher.mimeTypeOf(fetcher.url, contentType), DataOrigin.NETWORK)
        }
        // Without a snapshot, the whole body is read into memory.
        val body = checkNotNull(response.body) { "body == null" }
        val buffer = BodyReader.readAll(body)
        // A zero-byte body gives null rather than an empty source.
        if (buffer.size > 0L) {
            val source = Sources.fromBuffer(buffer, fetcher.fileSystem())
            return HttpFetchOutcome(
                source,
                HttpSourceFetcher.mimeTypeOf(fetcher.url, response.headers.contentType()),
                DataOrigin.NETWORK,
            )
        }
        return null
    }

    suspend fun readUriLines(
        holder: FileHolder,
        session: Session,
    ) {
        var proceed = true
        val active = holder.session
        // While another session is active, this connects to it and returns without queuing
        // anything.
        if (active != null && session != active) {
            val job = holder.connect(null, active)
            job.invokeOnCompletion(SessionCompletion(holder, job, null, active))
            proceed = false
        }
        if (!proceed) return
        holder.mutex.withLock {
            holder.pending.add(null)
        }
        Checks2.trace("CXCP")
    }

    suspend fun saveMacros(
        holder: FileHolder,
    ) {
        // With no session or one that isn't ready, pending entries are kept.
        val session = holder.session ?: return
        if (!session.isReady()) return
        holder.mutex.withLock {
            // Drains under the same mutex that readUriLines adds under, so no entry is added
            // partway through the drain.
            while (holder.pending.isNotEmpty()) {
                holder.pending.poll()
            }
        }
    }

}
