/*
 * Gathers suspend helpers that run work around locks, jobs and shared holders. applyPolicies
 * passes a value through every policy whose shouldRun accepts it. closeAfterFailure runs
 * processing on the service's dispatcher between acquire and release. runMutation makes the
 * caller's job the current mutator and runs the block under a mutex. measureLatency builds an
 * outcome from a cache snapshot or the response body, and the last two helpers add to or drain a
 * holder's pending queue under its mutex.
 */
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

    private suspend fun applyPolicies(
        policies: List<PrefsMigration>,
        out: ArrayList<MigrationCleanup>,
        input: Any,
    ): Any {
        // The value is threaded forward, so policy order matters: with policies A then B,
        // B.shouldRun sees A's migrated result, not the input.
        var value = input
        for (m in policies) {
            if (m.shouldRun(value)) {
                // The entry is recorded before migrate runs, so it stays in out even if migrate
                // throws.
                out.add(MigrationCleanup(m, null, 4))
                // This cast throws ClassCastException if the policy's prefs value is not
                // SharedPreferences.
                val prefs = (m.prefs.value) as SharedPreferences
                value = m.migrate(PrefsView(prefs, m.keys), value)
            }
        }
        return value
    }

    // startDownload moved to DefaultFileDownloader.kt

    // saveDownload and saved moved to DocumentSaveTask.kt

    suspend fun closeAfterFailure(
        factory: OkHttpFactory,
        service: ServiceHolder,
        request: RequestHolder,
    ) {
        factory.acquire()
        // The finally guarantees release pairs with acquire even when process throws or the
        // coroutine is cancelled.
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
        // This throws if the scope's context has no Job.
        val mutator = MutationHandle(scope.coroutineContext[Job]!!)
        while (true) {
            val previous = current.get()
            if (previous != null) {
                val priority = UserInputMode.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // Compare-and-set retry: if another caller replaced current after the read, the loop
            // reads again.
            if (current.compareAndSet(previous, mutator)) {
                // The earlier block is cancelled, but it may still hold the mutex, so this call
                // waits at withLock until it leaves.
                previous?.job?.cancel(MutationInterrupted("Mutation interrupted"))
                return mutex.withLock {
                    try {
                        block()
                    } finally {
                        // Current is cleared only while it still holds this mutator; a newer
                        // mutator that took over is left in place.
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
        // The earlier snapshot and response plus the new response decide what replaces
        // snapshotRef.
        snapshotRef.value = fetcher.writeToCache(
            snapshotRef.value as CacheSnapshot?,
            responseRef.value as HttpResult?,
            response,
        )
        fetcher.finishResponse(response)
        val snapshot = snapshotRef.value
        // With a snapshot, both the stored response and the returned source come from the cache.
        if (snapshot != null) {
            responseRef.value = fetcher.toResponse(snapshot as CacheSnapshot)
            val source = fetcher.toSource(snapshotRef.value as CacheSnapshot)
            val contentType = (responseRef.value as HttpResult?)?.headers?.contentType()
            return HttpFetchOutcome(source, HttpSourceFetcher.mimeTypeOf(fetcher.url, contentType), DataOrigin.NETWORK)
        }
        val body = checkNotNull(response.body) { "body == null" }
        val buffer = BodyReader.readAll(body)
        // An empty body yields null instead of an outcome.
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
        // A different active session is connected and the method returns without queueing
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
        // With no session, or one not ready, the pending queue is left untouched.
        val session = holder.session ?: return
        if (!session.isReady()) return
        holder.mutex.withLock {
            // Polling until empty drains every queued entry while the lock is held.
            while (holder.pending.isNotEmpty()) {
                holder.pending.poll()
            }
        }
    }

}
