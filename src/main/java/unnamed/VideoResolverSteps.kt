package unnamed

import android.app.Application
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

// Steps of VideoUrlResolver.tryDownload and extractVideoUrls.

/**
 * Waits until the page in [view] has finished loading, or until its requests already showed a
 * stream: a page that keeps loading ads need not be waited for once its playlist is known. The
 * caller bounds the wait with a timeout.
 */
suspend fun pageLoadWait(
    listener: PageLoadListener,
    resolver: VideoUrlResolver,
    candidates: List<MediaCandidate>,
    view: WebView,
) {
    coroutineScope {
        val pageFinished = async { listener.awaitPageFinished() }
        while (!pageFinished.isCompleted) {
            if (candidates.any { it.isStream() }) {
                pageFinished.cancel()
                break
            }
            delay(250)
        }
    }
}

/** The value JsResultCallback received, or null when the script gave none or a non-string. */
suspend fun awaitScriptResult(listener: PageLoadListener): String? = listener.await() as? String

/**
 * Headers that make the media request look like the page's own: the WebView's user agent, the
 * page as referrer (none without a page), and the cookies the WebView holds for the media URL.
 */
fun buildRequestHeaders(application: Application, mediaUrl: String, pageUrl: String?): Map<String, String> {
    val headers = LinkedHashMap<String, String>()
    headers["User-Agent"] = WebSettings.getDefaultUserAgent(application)
    if (pageUrl != null) headers["Referer"] = pageUrl
    val cookie = CookieManager.getInstance().getCookie(mediaUrl)
    if (!cookie.isNullOrEmpty()) {
        headers["Cookie"] = cookie
    }
    return headers
}
