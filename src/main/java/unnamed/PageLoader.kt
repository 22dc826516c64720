/*
 * Turns queued page entries into saved web archives, one at a time, using a single offscreen
 * WebView that is created on the main dispatcher. enqueue records each URL in inFlight, adds to
 * the progress counts in status and starts drainQueue if no drain is running. drainQueue works
 * through the channel item by item, calling prepareArchive for each page, and counts every item as
 * done or failed. For each page, prepareArchive loads it, can force lazy images to load, strips
 * media elements, writes and verifies an archive and hands it to saver. When the queue empties,
 * the WebView is destroyed, and status is cleared after a settle delay.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.View
import android.webkit.WebView
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class PageLoader(
    private val application: Application,
    private val saver: ArchiveCache,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val dispatchers: CoroutineDispatchers
) {
    private data class QueueItem(val entry: PageEntry, val lazyLoad: Boolean)

    private var processing = false
    private val queue = Channel<QueueItem>(Channel.UNLIMITED)
    private val inFlight = ConcurrentHashMap.newKeySet<String>()

    private val status = MutableStateFlow<QueueStatus?>(null)
    val publicStatus: StateFlow<QueueStatus?> = status

    /**
     * While a run is active, new batches add to the existing totals. For example, a status of done
     * 1 of 3 plus two new entries becomes done 1 of 5.
     */
    fun enqueue(entries: List<PageEntry>, lazyLoad: Boolean) {
        if (entries.isEmpty()) return
        val current = status.value
        status.value = if (current != null) current.copy(total = current.total + entries.size)
        else QueueStatus(done = 0, total = entries.size, failed = 0)

        entries.forEach {
            // A URL stays in inFlight until drainQueue has handled it, whether or not the archive
            // succeeded.
            inFlight.add(it.url)
            queue.trySend(QueueItem(it, lazyLoad))
        }

        // The processing flag keeps to one drain loop, and so one WebView, at a time. Items sent
        // during a run are picked up by the loop that is already running.
        if (!processing) {
            processing = true
            // The WebView is made and driven on the main thread; file work goes to io.
            scope.launch(dispatchers.main) { drainQueue() }
        }
    }

    private suspend fun drainQueue() {
        val webView = createWebView()
        try {
            // Takes items without suspending; stops as soon as the queue is empty.
            while (true) {
                val item = queue.tryReceive().getOrNull() ?: break
                // Any ordinary exception counts that page as failed so the rest of the queue keeps
                // going. Cancellation is rethrown so the finally block still tears the WebView
                // down.
                val ok = try {
                    prepareArchive(webView, item.entry, item.lazyLoad)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    false
                }
                inFlight.remove(item.entry.url)
                val s = status.value ?: QueueStatus(0, 1, 0)
                // For example, done 2, failed 0 followed by one failed page gives done 3, failed
                // 1.
                status.value = s.copy(done = s.done + 1, failed = s.failed + if (ok) 0 else 1)
            }
        } finally {
            webView.stopLoading()
            webView.destroy()
            // The flag is cleared before the delay, so an enqueue during the delay starts a new
            // drain. In that case the check below leaves the new counts in place.
            processing = false
            delay(SETTLE_DELAY)
            if (!processing) status.value = null
        }
    }

    private fun createWebView(): WebView {
        // On API S and later this tries a window context over the default display; any exception
        // falls back to the application context.
        val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                WindowContexts.create(
                    application.createDisplayContext(
                        application.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
                    )
                )
            } catch (_: Exception) { application as Context }
        } else {
            application as Context
        }

        return WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = true
            settings.loadsImagesAutomatically = true
            val w = 1080
            val h = 2340
            // Measuring and laying out at a fixed size gives the WebView, which is never attached
            // to a window, dimensions to lay pages out at.
            measure(
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, w, h)
        }
    }

    private suspend fun prepareArchive(webView: WebView, entry: PageEntry, lazyLoad: Boolean): Boolean {
        val listener = PageLoadListener()
        webView.webViewClient = PageWebViewClient(listener)

        // Network images are blocked unless lazyLoad is set. When it is set, images load so the
        // scroll script below can bring them in.
        webView.settings.blockNetworkImage = !lazyLoad
        webView.settings.loadsImagesAutomatically = lazyLoad

        webView.loadUrl(entry.url)

        // On timeout, the load is stopped and whatever has loaded is still archived rather than
        // reported as a failure.
        withTimeoutOrNull(PAGE_LOAD_TIMEOUT) {
            listener.awaitPageFinished()
        } ?: webView.stopLoading()

        if (lazyLoad) {
            // Copies the first lazy-load attribute into src when src is missing, is a data: URI or
            // has not loaded. It then scrolls one viewport every 120 ms up to the height measured
            // at the start. For example, 8000 px in 800 px steps takes 10 ticks, about 1.2 s,
            // within the 3 s wait.
            val scrollScript = """(function() {
  var attributes = ['data-src', 'data-original', 'data-lazy-src', 'data-url', 'data-echo'];
  document.querySelectorAll('img').forEach(function(img) {
    img.loading = 'eager';
    for (var i = 0; i < attributes.length; i++) {
      var value = img.getAttribute(attributes[i]);
      if (value && (!img.getAttribute('src') || img.src.indexOf('data:') === 0 || img.naturalWidth === 0)) {
        img.src = value;
        break;
      }
    }
  });
  var height = document.documentElement.scrollHeight, step = window.innerHeight || 800, y = 0;
  var timer = setInterval(function() {
    y += step;
    window.scrollTo(0, y);
    if (y >= height) { clearInterval(timer); window.scrollTo(0, 0); }
  }, 120);
})()"""
            webView.evaluateJavascript(scrollScript, null)
            delay(LAZY_LOAD_WAIT)
        }

        val removeMediaScript = """(function() {
  document.querySelectorAll('video, audio, iframe, object, embed').forEach(function(element) { element.remove(); });
})()"""
        webView.evaluateJavascript(removeMediaScript, null)
        delay(SCROLL_STEP_DELAY)

        val archiveFile = withContext(dispatchers.io) { saver.createArchiveFile() }
        // Suspends until the save callback resumes with the result.
        val saved = suspendCancellableCoroutine<Boolean> { cont ->
            webView.saveWebArchive(archiveFile.path, false, BooleanOrStringCallback(cont, 0) as android.webkit.ValueCallback<String>)
        }
        // A failed save or verification deletes the partial file, and the page counts as failed.
        if (!saved || !withContext(dispatchers.io) { verifyArchive(archiveFile) }) {
            archiveFile.delete()
            return false
        }
        // A blank entry title falls back to the page title, or to an empty string if there is
        // none.
        val title = entry.title.ifBlank { webView.title.orEmpty() }
        saver.saveArchive(entry.url, title, archiveFile)

        // Unloads the page before the next item reuses the WebView.
        webView.loadUrl("about:blank")
        return true
    }

    companion object {
        private val PAGE_LOAD_TIMEOUT = 25_000.milliseconds
        private val LAZY_LOAD_WAIT = 3_000.milliseconds
        private val SCROLL_STEP_DELAY = 300.milliseconds
        private val SETTLE_DELAY = 4_000.milliseconds
        val MEDIA_EXTENSIONS = setOf(
            "mp4", "m4v", "webm", "mkv", "mov", "flv", "avi", "ts", "m3u8", "mpd", "m4s",
            "mp3", "m4a", "aac", "ogg", "oga", "opus", "wav", "flac"
        )
    }
}
