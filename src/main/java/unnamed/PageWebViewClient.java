package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Kind 3 of PageWebClient, moved here (that file stays out of the build): the client of
 * PageLoader's off-screen WebView. It reports each finished page to a PageLoadListener, keeps
 * the WebView on http(s) and answers media requests with an empty response.
 * Built with a candidate list (VideoUrlResolver's WebView), it instead lets media requests load,
 * so playback goes on, and adds each media URL it sees to the list.
 */
public final class PageWebViewClient extends WebViewClient {
    public final Object target;
    // Null for PageLoader's client; VideoUrlResolver reads it while the page loads.
    public final List<MediaCandidate> candidates;

    public PageWebViewClient(PageLoadListener pageLoadListener) {
        this.target = pageLoadListener;
        this.candidates = null;
    }

    public PageWebViewClient(PageLoadListener pageLoadListener, List<MediaCandidate> candidates) {
        this.target = pageLoadListener;
        this.candidates = candidates;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        webView.getClass();
        webResourceRequest.getClass();
        // A null scheme is checked as an empty string.
        String scheme = webResourceRequest.getUrl().getScheme();
        // Returns true, blocking the load, unless the scheme matches http.
        return !StringsKt.startsWith(scheme == null ? "" : scheme, "http", false);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        // Every finished page is reported to the listener.
        webView.getClass();
        ((PageLoadListener) this.target).complete(Unit.INSTANCE);
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        webView.getClass();
        webResourceRequest.getClass();
        if (candidates != null) {
            recordCandidate(webResourceRequest);
            return null;
        }
        Set set = PageLoader.Companion.getMEDIA_EXTENSIONS();
        String str = null;
        // Ranged requests from sub-frames skip these checks and always get the empty
        // response.
        if (webResourceRequest.getRequestHeaders().get("Range") == null || webResourceRequest.isForMainFrame()) {
            String lastPathSegment = webResourceRequest.getUrl().getLastPathSegment();
            if (lastPathSegment != null) {
                // The lowercasing uses Locale.ROOT, so matching does not depend on the
                // device locale.
                str = StringsKt.substringAfterLast(lastPathSegment, '.', "").toLowerCase(Locale.ROOT);
                str.getClass();
            }
            WebResourceRequest webResourceRequest2 = webResourceRequest;
            // With no last path segment, str is still null for this check.
            if (!CollectionsKt.contains((Iterable) PageLoader.Companion.getMEDIA_EXTENSIONS(), str)) {
                String str2 = (String) webResourceRequest2.getRequestHeaders().get("Accept");
                // A missing Accept header counts as empty, so such a request loads
                // normally.
                if (str2 == null) {
                    str2 = "";
                }
                if (!StringsKt.startsWith(str2, "video/", false) && !StringsKt.startsWith(str2, "audio/", false)) {
                    // Returning null lets the WebView fetch the resource normally.
                    return null;
                }
            }
        }
        // Media requests and ranged sub-resource requests get an empty answer
        return new WebResourceResponse("text/plain", "utf-8", 204, "No Content", MapsKt.emptyMap(), new ByteArrayInputStream(new byte[0]));
    }

    // Requests arrive on WebView threads, so the caller hands a list that takes concurrent writes.
    // A URL already in the list is skipped.
    private void recordCandidate(WebResourceRequest request) {
        boolean ranged = false;
        for (String name : request.getRequestHeaders().keySet()) {
            if ("Range".equalsIgnoreCase(name)) {
                ranged = true;
                break;
            }
        }
        MediaCandidate candidate = MediaCandidate.fromUrl(request.getUrl().toString(), ranged);
        if (candidate == null) {
            return;
        }
        synchronized (candidates) {
            for (MediaCandidate known : candidates) {
                if (known.url.equals(candidate.url)) {
                    return;
                }
            }
            candidates.add(candidate);
        }
    }
}
