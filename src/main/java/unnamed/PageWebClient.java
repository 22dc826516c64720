package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;
import java.util.Set;

/**
 * kind picks the behavior. Kinds 0 to 2 send navigations to a Callback2, and kind 3 serves a
 * ProxyListProvider.
 */
public final class PageWebClient extends WebViewClient {
    public final byte kind;
    public final Object target;

    public PageWebClient(Callback2 callback2, byte b) {
        this.kind = b;
        this.target = callback2;
    }

    public PageWebClient(ProxyListProvider proxyListProvider) {
        this.kind = (byte) 3;
        this.target = proxyListProvider;
    }

    private void onPageStartedNoOp(WebView webView, String str, Bitmap bitmap) {
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceRequest request = webResourceRequest;
        switch (this.kind) {
            case 0:
                // Each getClass() call throws NullPointerException on a null value before any
                // other work runs.
                webView.getClass();
                request.getClass();
                String uri = request.getUrl().toString();
                uri.getClass();
                ((Callback2) this.target).b(uri);
                // Every URL goes to the callback, and returning true stops the WebView from
                // loading it.
                return true;
            case 1:
                webView.getClass();
                webResourceRequest.getClass();
                String url = webResourceRequest.getUrl().toString();
                url.getClass();
                // Only http and https matches reach the callback, yet both branches return the
                // same result.
                if (View2.m0(url, "http://", false) || View2.m0(url, "https://", false)) {
                    ((Callback2) this.target).b(url);
                    return !View2.m0(url, "file://", false);
                }
                return !View2.m0(url, "file://", false);
            case 2:
                webView.getClass();
                webResourceRequest.getClass();
                // Always returns true; the callback fires only for http and https schemes.
                if (ku3.H(request.getUrl().getScheme(), "http") || ku3.H(request.getUrl().getScheme(), "https")) {
                    Callback2 callback2 = (Callback2) this.target;
                    String uri2 = request.getUrl().toString();
                    uri2.getClass();
                    callback2.b(uri2);
                }
                return true;
            default:
                webView.getClass();
                webResourceRequest.getClass();
                // A null scheme is checked as an empty string.
                String scheme = webResourceRequest.getUrl().getScheme();
                // Returns true, blocking the load, unless the scheme matches http.
                return !View2.m0(scheme == null ? "" : scheme, "http", false);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 3:
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 3:
                // For kind 3, every finished page is reported to the provider through e0.
                webView.getClass();
                ((ProxyListProvider) this.target).e0(q28.a);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 3:
                webView.getClass();
                webResourceRequest.getClass();
                Set set = PageArchiver.MEDIA_EXTENSIONS;
                String str = null;
                // Ranged requests from sub-frames skip these checks and always get the empty
                // response.
                if (webResourceRequest.getRequestHeaders().get("Range") == null || webResourceRequest.isForMainFrame()) {
                    String lastPathSegment = webResourceRequest.getUrl().getLastPathSegment();
                    if (lastPathSegment != null) {
                        // The lowercasing uses Locale.ROOT, so matching does not depend on the
                        // device locale.
                        str = StringOps.S0(lastPathSegment, '.', "").toLowerCase(Locale.ROOT);
                        str.getClass();
                    }
                    WebResourceRequest webResourceRequest2 = webResourceRequest;
                    // With no last path segment, str is still null for this check.
                    if (!CollectionUtil.m0((Iterable) PageArchiver.MEDIA_EXTENSIONS, str)) {
                        String str2 = (String) webResourceRequest2.getRequestHeaders().get("Accept");
                        // A missing Accept header counts as empty, so such a request loads
                        // normally.
                        if (str2 == null) {
                            str2 = "";
                        }
                        if (!View2.m0(str2, "video/", false) && !View2.m0(str2, "audio/", false)) {
                            // Returning null lets the WebView fetch the resource normally.
                            return null;
                        }
                    }
                }
                // Media requests and ranged sub-resource requests get an empty answer
                return new WebResourceResponse("text/plain", "utf-8", 204, "No Content", EmptyBody.X, new ByteArrayInputStream(new byte[0]));
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }
}
