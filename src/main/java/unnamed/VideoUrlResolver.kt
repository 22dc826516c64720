/*
 * Turns a queued page into a download by loading it in an offscreen WebView, collecting media
 * candidates that the page client records while loading, and injecting JavaScript that mutes and
 * plays media and clicks common player buttons. When the client records nothing, the src values of
 * the page's video elements are read as a fallback. runSession drains the queue through
 * tryDownload one target at a time with a single reused WebView and updates the shared progress
 * counts after each target. A stream goes to downloadManager.enqueueVideo; any other file goes to
 * downloadManager.enqueue or fileSaver.save.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.view.View
import android.webkit.WebView
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONTokener

class VideoUrlResolver(
    private val application: Application,
    private val downloadManager: DownloadManager2,
    private val fileSaver: FileSaver,
    private val settings: AppSettings,
    private val resolverScope: kotlinx.coroutines.CoroutineScope,
    private val errorReporter: CoroutineDispatchers,
) {
    /**
     * The capacity is unlimited, so senders never suspend; runSession reads it with tryReceive and
     * ends as soon as the queue is empty instead of waiting.
     */
    private val urlChannel = Channel<ResolveTarget>(Channel.UNLIMITED)
    /**
     * Null means there is no session progress; runSession writes updated counts after each target.
     */
    private val progressState = MutableStateFlow<ProgressCounts?>(null)

    // Cleared when a session ends; the progress state is only reset if no new session started meanwhile.
    var busy = false

    /**
     * Returns true only when a candidate was found and handed off without throwing; a blocked
     * YouTube URL, no candidate or a failing hand-off all give false.
     */
    suspend fun tryDownload(view: WebView, target: ResolveTarget): Boolean {
        val attempt = target.page
        val startUrl = attempt.url

        if (settings.blockYouTube && YouTubeUrls.isYouTubeUrl(startUrl)) {
            return false
        }

        // The client adds to this list while the loop below reads it, so a copy-on-write list lets
        // it be iterated safely during writes.
        val allCandidates = CopyOnWriteArrayList<MediaCandidate>()
        val listener = PageLoadListener()
        view.webViewClient = PageWebViewClient(listener, allCandidates)
        view.loadUrl(startUrl)

        // A timeout is not a failure; resolution goes on with whatever candidates were gathered in
        // the first 25 seconds.
        withTimeoutOrNull(pageLoadTimeout) {
            pageLoadWait(listener, this@VideoUrlResolver, allCandidates, view)
        }

        var bestCandidate: MediaCandidate? = null

        // Try to start playback a few times, stopping early once a stream or a page video source is found.
        for (iteration in 0 until 4) {
            view.evaluateJavascript(
                """(function() {
  document.querySelectorAll('video, audio').forEach(function(media) {
    media.muted = true;
    try { var played = media.play(); if (played && played.catch) played.catch(function() {}); } catch (e) {}
  });
  var selectors = ['.vjs-big-play-button', '.dplayer-mobile-play', '.dplayer-play-icon', '.prism-big-play-btn',
    '.xgplayer-start', '.plyr__control--overlaid', '.jw-display-icon-container', '.art-control-play',
    '.mejs__overlay-play', '[class*="play-btn"]', '[class*="playBtn"]', '[class*="play-button"]', 'button[aria-label*="Play" i]'];
  selectors.forEach(function(selector) {
    var element = document.querySelector(selector);
    if (element) { try { element.click(); } catch (e) {} }
  });
})()""",
                null
            )

            delay(pollDelay)

            bestCandidate = selectBestCandidate(allCandidates)
            if (bestCandidate?.isStream() == true) break

            // DOM extraction starts from the second round, giving the page one round to attach
            // sources, and runs only when the list gave nothing at all.
            if (bestCandidate == null && iteration >= 1) {
                val extracted = extractVideoUrls(view)
                bestCandidate = selectBestCandidate(extracted)
                if (bestCandidate != null) break
            }
        }

        if (bestCandidate == null) {
            delay(retryWaitTime)
            bestCandidate = selectBestCandidate(allCandidates)
        }

        if (bestCandidate == null) {
            val extracted = extractVideoUrls(view)
            bestCandidate = selectBestCandidate(extracted)
        }

        // Pausing and blanking the page stops playback and network activity before the same
        // WebView serves the next target.
        view.evaluateJavascript(
            """(function() {
  document.querySelectorAll('video, audio').forEach(function(media) { try { media.pause(); } catch (e) {} });
})()""",
            null
        )
        view.loadUrl("about:blank")

        val resolved = bestCandidate ?: return false
        val resolvedUrl = resolved.url
        if (settings.blockYouTube && YouTubeUrls.isYouTubeUrl(resolvedUrl)) {
            return false
        }

        val title = target.title
        val displayName = target.page.name
        // For example, title "Clip" with an empty page name gives "Clip" after trimming; the
        // result is capped at 120 characters.
        val customName = "$title $displayName".trim().take(120)
        val headers = buildRequestHeaders(application, resolvedUrl, startUrl)

        try {
            if (resolved.isStream()) {
                downloadManager.enqueueVideo(resolved.url, customName, headers, target.saveToDownloads, null)
            } else {
                // A path "/v/a.webm" yields "webm"; "/v/file" has no dot and yields "mp4";
                // "/dir.name/file" yields "name/file", which is too long, so it also becomes
                // "mp4".
                val extension = resolved.urlPath().substringAfterLast('.', "mp4").let { ext ->
                    ext.takeIf { it.length in 2..4 } ?: "mp4"
                }
                // Quotes are stripped so the name cannot break the quoted filename in
                // Content-Disposition.
                val fileName = customName.replace("\"", "")
                val request = DownloadRequest(
                    url = resolved.url,
                    userAgent = headers["User-Agent"],
                    contentDisposition = "attachment; filename=\"$fileName.$extension\"",
                    mimeType = resolved.kind.mimeType,
                    contentLength = 0L
                )
                // The download manager is used only on API 30 and above when saving to Downloads
                // was requested; every other case goes through fileSaver.
                if (target.saveToDownloads && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    downloadManager.enqueue(request, true)
                } else {
                    fileSaver.save(request)
                }
            }
            return true
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * It processes whatever is queued when it starts and returns once tryReceive finds the channel
     * empty.
     */
    suspend fun runSession() {
        val webView = WebView(application)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // The WebView is never attached to a window, so an explicit measure and layout give it a
        // real size for pages that depend on layout.
        val measureWidth = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val measureHeight = View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY)
        webView.measure(measureWidth, measureHeight)
        webView.layout(0, 0, 1080, 2340)

        try {
            while (true) {
                val target = urlChannel.tryReceive().getOrNull() ?: break
                val success = try {
                    tryDownload(webView, target)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    false
                }
                // When no counts exist yet, it starts from ProgressCounts(0, 1, 0), then adds one
                // to processed and, on success, one to succeeded.
                val current = progressState.value ?: ProgressCounts(0, 1, 0)
                progressState.value = current.copy(
                    processed = current.processed + 1,
                    succeeded = current.succeeded + if (success) 1 else 0
                )
            }
        } finally {
            webView.stopLoading()
            webView.destroy()
            busy = false
            // The final counts stay visible for five seconds before being cleared.
            delay(extraWaitTime)
            if (!busy) {
                progressState.value = null
            }
        }
    }

    suspend fun extractVideoUrls(view: WebView): List<MediaCandidate> {
        val callback = PageLoadListener()
        view.evaluateJavascript(
            """(function() {
  var sources = [];
  document.querySelectorAll('video').forEach(function(video) {
    [video.currentSrc, video.src].concat([].map.call(video.querySelectorAll('source'), function(source) { return source.src; }))
      .forEach(function(src) { if (src && /^https?:/.test(src) && sources.indexOf(src) < 0) sources.push(src); });
  });
  return JSON.stringify(sources);
})()""",
            JsResultCallback(callback)
        )

        // A script that does not answer within three seconds yields null here and so an empty
        // list.
        val rawResult = withTimeoutOrNull(scriptTimeout) {
            awaitScriptResult(callback)
        }

        if (rawResult != null) {
            try {
                // evaluateJavascript hands back the stringified array as a JSON string literal
                val jsonValue = JSONTokener(rawResult).nextValue()
                // A result that is not a JSON string, such as null from a failed script, falls
                // through to the empty list.
                val jsonString = jsonValue as? String
                if (jsonString != null) {
                    val array = JSONArray(jsonString)
                    val candidates = ArrayList<MediaCandidate>()
                    for (i in 0 until array.length()) {
                        val url = array.getString(i)
                        // URLs that fromUrl rejects are skipped.
                        val candidate = MediaCandidate.fromUrl(url, false)
                        if (candidate != null) {
                            candidates.add(candidate)
                        }
                    }
                    return candidates
                }
            } catch (_: JSONException) {
            }
        }

        return emptyList()
    }

    companion object {
        const val initialAttempt = 0
        private val pageLoadTimeout = 25.seconds
        private val pollDelay = 2500.milliseconds
        private val retryDelay = 1.seconds
        private val retryWaitTime = 3.seconds
        private val extraWaitTime = 5.seconds
        private val scriptTimeout = 3.seconds

        /**
         * Streams come first and videos second; for [video A, stream B, video C] the result is B,
         * and a list with neither gives null.
         */
        fun selectBestCandidate(candidates: List<MediaCandidate>): MediaCandidate? {
            return candidates.firstOrNull { it.isStream() } ?: candidates.firstOrNull { it.kind == MediaKind.VIDEO }
        }
    }
}
