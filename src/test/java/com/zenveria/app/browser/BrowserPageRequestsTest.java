/*
 * Opens a DefaultBrowserActivity on a page from the local test server and plays the page's side of
 * each request, calling the tab's WebChromeClient and BrowserWebViewClient directly with
 * hand-built request objects. Before each test, openPage starts the server, opens the activity
 * with an ACTION_VIEW intent and waits for a WebView under the decor view, so every test can use
 * webView and chrome. After each test, stopServer stops the server. SiteRequest, ChooserParams and
 * LinkRequest implement the platform request types and record or fix what the browser reads.
 * Effects that land after a looper turn are waited for with BrowserRun.idleUntil.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.BrowserApp;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.BrowserWebViewClient;
import unnamed.ContentSyncHolder;
import unnamed.FilterInitTask;
import unnamed.HttpScheme;
import unnamed.TabModel;
import unnamed.WebFilterBridge;
import unnamed.WithContextRunner;

/** What a page asks of the browser through its clients: new windows, site permissions, files, certificates, script links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BrowserPageRequestsTest.ChooserResults.class)
public class BrowserPageRequestsTest {

    /** The platform's FileChooserParams.parseResult needs the WebView provider; this does what it does for one picked file. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ChooserResults {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return null;
            return new Uri[] {data.getData()};
        }
    }

    /**
     * Started anew for each test in openPage and stopped in stopServer with no delay, so open
     * exchanges are not waited for.
     */
    private HttpServer server;
    private DefaultBrowserActivity activity;
    private WebView webView;
    private WebChromeClient chrome;
    /**
     * Address of /page.html on this test's server; the tab opens it, and the element-hiding test
     * passes it as the page's URL.
     */
    private String url;

    @Before
    public void openPage() throws Exception {
        server = BrowserRun.pages();
        url = BrowserRun.url(server, "/page.html");
        // setup() takes the activity through create, start and resume, so the tab for the intent's
        // URL is being made before the wait below.
        activity = Robolectric.buildActivity(DefaultBrowserActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                .setup().get();
        // The WebView can be attached only after queued main-looper work runs, so the looper is
        // stepped until one appears; the assertion below reports a timeout.
        BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(activity.getWindow().getDecorView()) != null);
        webView = BrowserRun.webViewUnder(activity.getWindow().getDecorView());
        assertNotNull("no WebView in the window", webView);
        // The shadow returns the WebChromeClient the tab installed, and the tests call its
        // callbacks as the WebView would.
        chrome = shadowOf(webView).getWebChromeClient();
        assertNotNull("the tab set no WebChromeClient", chrome);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void windowOpenOpensATabThatTakesTheNewWindowAndWindowCloseClosesIt() throws Exception {
        TabModel tabs = activity.getPresenter().tabs;
        List<Message> delivered = new ArrayList<>();
        // Plays the opener: the browser sends the message back here after putting the new window's
        // WebView into the transport, so a delivered message shows the window is ready.
        Handler opener = new Handler(Looper.getMainLooper(), message -> delivered.add(message));
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        // The transport rides as the message's obj, where onCreateWindow's handler reads and fills
        // it.
        Message message = Message.obtain(opener, 1, transport);
        // Not a dialog, with a user gesture; true means the browser takes the window.
        assertTrue(chrome.onCreateWindow(webView, false, true, message));
        assertTrue("no tab for the window", BrowserRun.idleUntil(() -> !delivered.isEmpty()));
        // The window becomes a second tab, that tab becomes current, and its WebView is the one
        // the window now shows.
        assertEquals(2, tabs.list.size());
        assertSame(tabs.list.get(1), tabs.current());
        WebView opened = transport.getWebView();
        assertNotNull(opened);
        assertTrue(opened != webView);
        assertSame(opened, BrowserRun.webViewUnder(activity.getWindow().getDecorView()));

        // The opened page's window.close() closes its tab.
        shadowOf(opened).getWebChromeClient().onCloseWindow(opened);
        // Closing removes the new tab, and the first tab's WebView is shown again.
        assertTrue(BrowserRun.idleUntil(() -> tabs.list.size() == 1));
        assertSame(webView, BrowserRun.webViewUnder(activity.getWindow().getDecorView()));
    }

    @Test
    public void elementHidingHandsThePageScriptTheSelectorsOfAStoredRule() throws Exception {
        loadUserRules("\"127.0.0.1##.ad-box\",\"##.banner\",\"##.promo\",\"127.0.0.1#@#.promo\"");

        // The page's element-hiding script asks the tab's bbElementHiding interface.
        WebFilterBridge hiding = (WebFilterBridge) shadowOf(webView).getJavascriptInterface("bbElementHiding");
        String page = "{\"selectors\":[\".ad-box\"],\"generic\":true}";
        // The rules load on the blocker's scope, so the query is repeated until the page's answer
        // holds only the site selector .ad-box with generic set to true.
        assertTrue(BrowserRun.idleUntil(() -> page.equals(hiding.page(url, true))));
        // Of the page's candidates only .banner is hidden: .promo has a site exception, and .other
        // matches no rule.
        assertEquals("[\".banner\"]", hiding.generic(url, "[\".banner\",\".promo\",\".other\"]"));
        // about:blank gets the string null rather than a selector object.
        assertEquals("null", hiding.page("about:blank", true));
    }

    @Test
    public void aStoredNetworkRuleBlocksTheRequestsItNames() throws Exception {
        ContentSyncHolder blocker = loadUserRules("\"||127.0.0.1^*/ads/$script\",\"@@/ads/ok.js\"");
        String ad = BrowserRun.url(server, "/ads/banner.js");
        // Waits until the engine exists and its block list holds one rule; the @@ rule is not
        // counted in block.rules.
        assertTrue(BrowserRun.idleUntil(() -> blocker.engine != null && blocker.engine.block.rules.size() == 1));
        BrowserWebViewClient client = (BrowserWebViewClient) shadowOf(webView).getWebViewClient();
        // mainFrame false makes this a subresource load. A non-null response means the request was
        // blocked, and blockedCount goes up by one.
        assertNotNull(client.shouldInterceptRequest(webView, new LinkRequest(ad, false)));
        assertEquals(1, client.blockedCount.getValue());
        client.shouldInterceptRequest(webView, new LinkRequest(BrowserRun.url(server, "/ads/ok.js"), false));
        // ok.js is excepted and banner.png is not a script, so neither changes the count, which
        // stays 1.
        client.shouldInterceptRequest(webView, new LinkRequest(BrowserRun.url(server, "/ads/banner.png"), false));
        assertEquals(1, client.blockedCount.getValue());
        // With the ad-block settings' "Block ads" switch off, nothing is filtered
        client.settingsStore.adBlocking.setValue(false);
        // With adBlocking false the same ad URL passes and is not counted.
        client.shouldInterceptRequest(webView, new LinkRequest(ad, false));
        assertEquals(1, client.blockedCount.getValue());
    }

    /** Stores the user's filter rules as the ad-block settings keep them, and loads them as at start-up. */
    private ContentSyncHolder loadUserRules(String rules) throws Exception {
        // The rules argument is spliced into the userFilters array as ready-made JSON, so callers
        // pass the quoted strings and commas themselves.
        File lists = new File(activity.getFilesDir(), "adblock/lists.json");
        // Files.writeString does not create missing directories, so adblock/ is made first.
        lists.getParentFile().mkdirs();
        Files.writeString(lists.toPath(), "{\"userFilters\":[" + rules + "]}");
        ContentSyncHolder blocker = ((BrowserApp) activity.getApplication()).filterListAdBlocker;
        // The init task runs on the blocker's own scope, so the rules load asynchronously, and
        // callers must wait for the engine before asserting.
        WithContextRunner.launch(blocker.scope, null, null, new FilterInitTask(blocker, null, (byte) 10), 3);
        return blocker;
    }

    @Test
    public void cameraRequestAsksOnceAndTheSiteIsRemembered() throws Exception {
        SiteRequest first = new SiteRequest(url, PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(first);
        // The prompt appears after a looper turn; prompt() returns the last AlertDialog shown.
        assertTrue(BrowserRun.idleUntil(() -> prompt() != null));
        AlertDialog prompt = prompt();
        String text = ((TextView) prompt.findViewById(android.R.id.message)).getText().toString();
        // The message must name both the site's host and the requested resource.
        assertTrue(text, text.contains("127.0.0.1") && text.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The site is allowed; Android's camera permission is asked for (PermissionX) and given.
        ShadowActivity shadow = shadowOf(activity);
        // Once the site is allowed, the browser asks Android for the camera permission;
        // Robolectric records the request instead of showing it.
        assertTrue(BrowserRun.idleUntil(() -> shadow.getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Collections.singletonList("android.permission.CAMERA"), List.of(asked.requestedPermissions));
        // The permission is granted on the application before the result is delivered, so any
        // check made while the result is handled finds it held.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(BrowserRun.idleUntil(() -> !first.calls.isEmpty()));
        // The page is granted exactly the resource it asked for, once.
        assertEquals(List.of("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), first.calls);

        // Asked again, the remembered site is granted without a prompt.
        SiteRequest again = new SiteRequest(url, PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(again);
        assertTrue(BrowserRun.idleUntil(() -> !again.calls.isEmpty()));
        assertEquals(List.of("grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE), again.calls);
        // No new dialog was shown: the last AlertDialog is still the first prompt.
        assertSame(prompt, prompt());

        // Another site is asked, and a refusal denies the page.
        SiteRequest other = new SiteRequest("http://localhost:1/", PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(other);
        // localhost:1 is a different origin with nothing remembered, so a new prompt replaces the
        // old one as the last dialog.
        assertTrue(BrowserRun.idleUntil(() -> prompt() != prompt));
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(BrowserRun.idleUntil(() -> !other.calls.isEmpty()));
        assertEquals(List.of("deny"), other.calls);
    }

    @Test
    public void fileInputOpensThePickerAndThePageGetsThePickedFile() throws Exception {
        List<Uri[]> received = new ArrayList<>();
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // received::add is the page's ValueCallback, and ChooserParams hands back the chooser
        // intent. true means the browser handles the file input.
        assertTrue(chrome.onShowFileChooser(webView, received::add, new ChooserParams(chooser)));
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the started intent queued, so the get below takes the same one.
        assertTrue(BrowserRun.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        Uri picked = Uri.parse("content://media/picked.png");
        // The result goes back through the activity, and the ChooserResults shadow turns it into a
        // one-element array for the page.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(BrowserRun.idleUntil(() -> !received.isEmpty()));
        assertArrayEquals(new Uri[] {picked}, received.get(0));
    }

    @Test
    public void certificateErrorAndScriptLinkReachTheirChannels() throws Exception {
        BrowserWebViewClient client = (BrowserWebViewClient) shadowOf(webView).getWebViewClient();
        List<Object> links = new ArrayList<>();
        // Collects every downloadEvents value on the unconfined dispatcher, so each emission is
        // added to links in the emitting thread without waiting for a looper.
        FlowKt.launchIn(FlowKt.onEach((MutableSharedFlow<Object>) client.downloadEvents, (value, continuation) -> {
            links.add(value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        String script = "http://127.0.0.1:1/tools/helper.user.js";
        // A main-frame link to a .user.js URL is taken over (true) rather than loaded, and its URL
        // is emitted on downloadEvents; nothing is fetched, so port 1 needs no server.
        assertTrue(client.shouldOverrideUrlLoading(webView, new LinkRequest(script)));
        assertTrue(BrowserRun.idleUntil(() -> !links.isEmpty()));
        assertEquals(List.of(script), links);

        // Before any certificate error, the scheme state is DEFAULT.
        assertEquals(HttpScheme.DEFAULT, client.schemeState.getValue());
        SslCertificate certificate = new SslCertificate("bad.example", "Some CA", new java.util.Date(0L), new java.util.Date(1000L));
        client.onReceivedSslError(webView, new SslErrorHandler() {}, new SslError(SslError.SSL_EXPIRED, certificate, "https://bad.example/"));
        // The SSL_EXPIRED error moves schemeState to INSECURE, which is waited for since it may be
        // set after a looper turn.
        assertTrue(BrowserRun.idleUntil(() -> client.schemeState.getValue() == HttpScheme.INSECURE));
    }

    /** The last permission prompt shown (the window's own Compose dialogs aside). */
    private static AlertDialog prompt() {
        // Keeps the last AlertDialog in show order, so after a second prompt it returns the new
        // one; it is null until any is shown.
        AlertDialog found = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) found = (AlertDialog) dialog;
        }
        return found;
    }

    /** A page's request for resources; records what the browser answers. */
    private static final class SiteRequest extends PermissionRequest {
        /**
         * Answers in arrival order: "grant" followed by the granted resources, or "deny".
         */
        final List<String> calls = new ArrayList<>();
        private final Uri origin;
        private final String[] resources;

        SiteRequest(String origin, String... resources) {
            this.origin = Uri.parse(origin);
            this.resources = resources;
        }

        @Override public Uri getOrigin() { return origin; }
        @Override public String[] getResources() { return resources; }
        /**
         * The granted resources are joined with commas, so a single RESOURCE_VIDEO_CAPTURE is
         * recorded as "grant android.webkit.resource.VIDEO_CAPTURE".
         */
        @Override public void grant(String[] granted) { calls.add("grant " + String.join(",", granted)); }
        @Override public void deny() { calls.add("deny"); }
    }

    private static final class ChooserParams extends WebChromeClient.FileChooserParams {
        private final Intent intent;

        ChooserParams(Intent intent) {
            this.intent = intent;
        }

        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        /**
         * Returns the intent given to the constructor, so the test knows which intent the browser
         * starts.
         */
        @Override public Intent createIntent() { return intent; }
    }

    /**
     * A GET request with a user gesture and no headers that is never a redirect. The one-argument
     * form is for a main-frame link, and the two-argument form can mark a subresource.
     */
    static final class LinkRequest implements WebResourceRequest {
        private final Uri url;

        private final boolean mainFrame;

        LinkRequest(String url) {
            this(url, true);
        }

        LinkRequest(String url, boolean mainFrame) {
            this.url = Uri.parse(url);
            this.mainFrame = mainFrame;
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return mainFrame; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }
}
