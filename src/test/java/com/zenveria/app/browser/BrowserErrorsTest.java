/*
 * Covers how the tab's WebViewClient handles failures, by calling its callbacks directly on the
 * real tab WebView. openPage starts the page server, opens a page, and keeps the WebView, its
 * client and the context in fields. The ScriptsWebView shadow records each evaluateJavascript
 * script, and failLoad pulls the error page the client writes with document.write out of those
 * scripts. The sign-in and certificate tests pass recording handler subclasses, press the
 * AlertDialog buttons, and check which proceed or cancel call reaches the handler. For
 * certificates they also check that a remembered host skips the dialog.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** A tab's page when a load fails, asks for a sign-in or meets a bad certificate (issue 5). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BrowserErrorsTest.ScriptsWebView.class)
public class BrowserErrorsTest {

    /** Keeps every script run in a WebView: the client writes the error page and then asks for the theme colour. */
    @Implements(WebView.class)
    public static class ScriptsWebView extends ShadowWebView {
        /**
         * Each shadow instance has its own list, and tests clear it before the calls they inspect.
         */
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // The shadow's own handling still runs after recording, so the callback behaves as it
            // would without the recording.
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * All four fields are set in openPage before each test.
     */
    private HttpServer server;
    private Context context;
    private WebView webView;
    private WebViewClient client;

    /** Opens a served page in the browser and takes its tab's WebView and the client the tab set on it. */
    @Before
    public void openPage() throws Exception {
        server = BrowserRun.pages();
        String url = BrowserRun.url(server, "/page.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        View root = Robolectric.buildActivity(DefaultBrowserActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        // Waits until the WebView exists and has loaded the page URL, so the tab's client is in
        // place before the tests call it.
        BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null
                && url.equals(shadowOf(BrowserRun.webViewUnder(root)).getLastLoadedUrl()));
        webView = BrowserRun.webViewUnder(root);
        assertNotNull("no WebView in the window", webView);
        client = shadowOf(webView).getWebViewClient();
        assertNotNull("the tab set no WebViewClient", client);
        // The root's context supplies string resources and system services for the checks.
        context = root.getContext();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void failedLoadShowsTheErrorPageForUnknownHostAndForOffline() throws Exception {
        // Online: the host lookup failure names the host.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The active network gets the internet capability, so the device counts as online and the
        // host-lookup message is chosen.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        String page = failLoad("http://nowhere.invalid/", WebViewClient.ERROR_HOST_LOOKUP);
        // Expected strings are HTML-encoded because the client puts them into the page that way.
        // The host "nowhere.invalid" is taken from the URL.
        assertTrue(page, page.contains(html(context.getString(R.string.error_host_lookup, "nowhere.invalid"))));
        assertTrue(page, page.contains(html(context.getString(R.string.error_site_title))));
        // The retry button reloads the failed page; a reload that loads shows the site, not the error page again.
        assertTrue(page, page.contains(html(context.getString(R.string.error_retry))) && page.contains("location.reload()"));
        // Replays a start and a finish of the same URL with no error between them. No script may
        // write a document, so a successful reload leaves the site shown.
        List<String> scripts = ((ScriptsWebView) Shadow.extract(webView)).scripts;
        scripts.clear();
        client.onPageStarted(webView, "http://nowhere.invalid/", null);
        client.onPageFinished(webView, "http://nowhere.invalid/");
        assertTrue(scripts.toString(), scripts.stream().noneMatch(script -> script.contains("document.write(")));

        // Offline: the offline title and message, whatever the code.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        page = failLoad("http://example.invalid/", WebViewClient.ERROR_HOST_LOOKUP);
        assertTrue(page, page.contains(html(context.getString(R.string.error_offline_title))));
        assertTrue(page, page.contains(html(context.getString(R.string.error_offline_message, "example.invalid"))));
    }

    @Test
    public void signInDialogShowsTheRealmAndAnswersTheHandler() throws Exception {
        AuthHandler handler = new AuthHandler();
        // The realm "Staff area" must come back formatted through label_realm.
        client.onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "Staff area");
        BrowserRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView realm = dialog.findViewById(R.id.auth_request_realm_textview);
        assertEquals(context.getString(R.string.label_realm, "Staff area"), realm.getText().toString());
        ((EditText) dialog.findViewById(R.id.auth_request_username_edittext)).setText("ada");
        ((EditText) dialog.findViewById(R.id.auth_request_password_edittext)).setText("s3cret");
        // The positive button must pass the typed user name and password to proceed exactly once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BrowserRun.idleUntil(() -> !handler.calls.isEmpty());
        assertEquals(Collections.singletonList("proceed ada s3cret"), handler.calls);

        AuthHandler cancelled = new AuthHandler();
        client.onReceivedHttpAuthRequest(webView, cancelled, "127.0.0.1", "Staff area");
        // The second dialog is told apart from the first by identity before its negative button is
        // pressed.
        BrowserRun.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        BrowserRun.idleUntil(() -> !cancelled.calls.isEmpty());
        assertEquals(Collections.singletonList("cancel"), cancelled.calls);
    }

    @Test
    public void certificateWarningNamesTheErrorAndRemembersTheHost() throws Exception {
        // The SslError's primary error picks the message: SSL_EXPIRED must give
        // message_certificate_expired.
        SslCertificate certificate = new SslCertificate("bad.example", "Some CA", new Date(0L), new Date(1000L));
        SslError expired = new SslError(SslError.SSL_EXPIRED, certificate, "https://bad.example/a");
        SslHandler cancelled = new SslHandler();
        client.onReceivedSslError(webView, cancelled, expired);
        BrowserRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) first.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains(context.getString(R.string.message_certificate_expired)));
        // The negative button must answer the handler with cancel only.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        BrowserRun.idleUntil(() -> !cancelled.calls.isEmpty());
        assertEquals(Collections.singletonList("cancel"), cancelled.calls);

        SslError untrusted = new SslError(SslError.SSL_UNTRUSTED, certificate, "https://bad.example/b");
        SslHandler proceeded = new SslHandler();
        client.onReceivedSslError(webView, proceeded, untrusted);
        BrowserRun.idleUntil(() -> ShadowDialog.getLatestDialog() != first);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        message = ((TextView) second.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains(context.getString(R.string.message_certificate_untrusted)));
        ((CheckBox) second.findViewById(R.id.checkBoxDontAskAgain)).setChecked(true);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BrowserRun.idleUntil(() -> !proceeded.calls.isEmpty());
        assertEquals(Collections.singletonList("proceed"), proceeded.calls);

        // The host is remembered: the next error there proceeds without a dialog.
        SslHandler remembered = new SslHandler();
        // A third error on another path of the same host must proceed with no new dialog, so the
        // latest dialog is still the second one.
        client.onReceivedSslError(webView, remembered, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://bad.example/c"));
        BrowserRun.idleUntil(() -> !remembered.calls.isEmpty());
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals(Collections.singletonList("proceed"), remembered.calls);
    }

    /** The text as the client puts it into the page. */
    private static String html(String text) {
        // htmlEncode escapes &, <, > and quotes, so "a & b" becomes "a &amp; b".
        return TextUtils.htmlEncode(text);
    }

    /** Drives a main-frame load of url that fails with code as the WebView does; returns the page the client writes. */
    private String failLoad(String url, int code) {
        // Earlier scripts are cleared, so only this load's scripts are searched.
        List<String> scripts = ((ScriptsWebView) Shadow.extract(webView)).scripts;
        scripts.clear();
        // Start, error, then finish follows a failing main-frame load, and the written page is
        // looked for among the scripts once finish has run.
        client.onPageStarted(webView, url, null);
        client.onReceivedError(webView, new MainFrameRequest(url), new LoadError(code, "net::ERR_FAILED"));
        client.onPageFinished(webView, url);
        String write = "document.write(";
        for (String script : scripts) {
            // Scripts without a document.write call, such as the theme-colour query, are skipped.
            int start = script.indexOf(write);
            if (start < 0) continue;
            // The page is handed over as one JSON string literal.
            try {
                // Takes the text between "document.write(" and the last ");document.close()".
                // Wrapping it in brackets lets JSONArray parse the string literal, and
                // getString(0) unescapes it.
                return new JSONArray("[" + script.substring(start + write.length(), script.lastIndexOf(");document.close()")) + "]")
                        .getString(0);
            } catch (JSONException e) {
                throw new AssertionError(script, e);
            }
        }
        // No script wrote a page, so the failure lists every script that did run.
        throw new AssertionError("no page written for " + url + ": " + scripts);
    }

    /**
     * Main frame, GET, no redirect, no gesture and no headers, so the client handles the error as
     * the page's own load failing.
     */
    private static final class MainFrameRequest implements WebResourceRequest {
        private final Uri url;

        MainFrameRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }

    /**
     * Returns exactly the code and description it was built with.
     */
    private static final class LoadError extends WebResourceError {
        private final int code;
        private final String description;

        LoadError(int code, String description) {
            this.code = code;
            this.description = description;
        }

        @Override public int getErrorCode() { return code; }
        @Override public CharSequence getDescription() { return description; }
    }

    /** Records what the client answers to a sign-in request. */
    private static final class AuthHandler extends HttpAuthHandler {
        /**
         * Each answer is stored as one string, "proceed <user> <password>" or "cancel", so a test
         * compares the whole sequence of calls.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void proceed(String username, String password) { calls.add("proceed " + username + " " + password); }
        @Override public void cancel() { calls.add("cancel"); }
    }

    /** Records what the client answers to a certificate error. */
    private static final class SslHandler extends SslErrorHandler {
        /**
         * Each answer is stored as "proceed" or "cancel", in the order the client gives them.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void proceed() { calls.add("proceed"); }
        @Override public void cancel() { calls.add("cancel"); }
    }
}
