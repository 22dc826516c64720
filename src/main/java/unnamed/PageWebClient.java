/*
 * Routes WebView navigation by the kind byte fixed at construction: shouldOverrideUrlLoading hands
 * URLs to the Callback2 target's b method and decides whether the WebView loads them itself, where
 * returning true cancels that load. Page start, page finish and request interception fall through
 * to the WebViewClient defaults for every kind.
 */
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
 * kind picks the behavior. Kinds 0 to 2 send navigations to a Callback2; kind 3 moved to
 * PageWebViewClient.
 */
public final class PageWebClient extends WebViewClient {
    public final byte kind;
    public final Object target;

    public PageWebClient(Callback2 callback2, byte b) {
        this.kind = b;
        this.target = callback2;
    }

    private void onPageStartedNoOp(WebView webView, String str, Bitmap bitmap) {
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceRequest request = webResourceRequest;
        switch (this.kind) {
            case 0:
                // The getClass calls only force a NullPointerException on null arguments;
                // returning true afterwards keeps every URL out of the WebView.
                webView.getClass();
                request.getClass();
                String uri = request.getUrl().toString();
                uri.getClass();
                ((Callback2) this.target).b(uri);
                return true;
            case 1:
                webView.getClass();
                webResourceRequest.getClass();
                String url = webResourceRequest.getUrl().toString();
                url.getClass();
                if (StringPredicates.startsWith(url, "http://", false) || StringPredicates.startsWith(url, "https://", false)) {
                    ((Callback2) this.target).b(url);
                    return !StringPredicates.startsWith(url, "file://", false);
                }
                return !StringPredicates.startsWith(url, "file://", false);
            case 2:
                webView.getClass();
                webResourceRequest.getClass();
                // Scheme checks go through ku3.H; URLs with other schemes never reach the
                // callback, and this kind returns true regardless.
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
                String scheme = webResourceRequest.getUrl().getScheme();
                // Kinds other than 0 to 2 let the WebView load any scheme starting with http,
                // which also matches https; a null scheme counts as empty and is blocked, as is
                // mailto.
                return !StringPredicates.startsWith(scheme == null ? "" : scheme, "http", false);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            // The switch has only a default branch, so each kind keeps the base behavior.
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }
}
