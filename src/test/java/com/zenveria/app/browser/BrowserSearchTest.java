/*
 * Robolectric tests of the browser's search bar. Each test opens a DefaultBrowserActivity on a
 * VIEW intent for a page from a local HttpServer and drives the Compose UI through ComposeTree.
 * The expanded search, the site header and the sheets are windows of their own, so windowWith and
 * typed scan every window BrowserRun.windows() returns. Page events are simulated by calling the
 * WebView's client callbacks directly. Outcomes are read from the WebView shadow's last loaded
 * URL, the presenter's state, the clipboard and started intents. start() points the suggestion
 * server at a closed local port before each test, so no search reaches an outside host.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.browser.BrowserActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ComponentAccess;
import unnamed.SearchEngine;
import unnamed.SearchEngineItem;
import unnamed.SettingsStore;
import unnamed.SiteInfoSheet;
import unnamed.TrackersSheet;

/** The first commit's search bar: its status buttons, the blocked count, the site header and the suggestions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserSearchTest {

    @Test
    public void typedWordsShowTheSuggestionServersSuggestionsAndATapSearchesIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/complete/search", exchange -> {
            // Each text gets one suggestion: the text and " food".
            String text = Uri.parse("http://x/?" + exchange.getRequestURI().getRawQuery()).getQueryParameter("q");
            byte[] body = ("<toplevel><CompleteSuggestion><suggestion data=\"" + text + " food\"/></CompleteSuggestion></toplevel>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String page = BrowserRun.url(server, "/page.html");
            BrowserActivity activity = start(page);
            View root = activity.getWindow().getDecorView();
            // The provider's object is cast to SettingsStore, whose values the running activity is
            // expected to use.
            SettingsStore settings = (SettingsStore) ComponentAccess.applicationComponent(activity).tabManagerProvider.get();
            // Replaces the closed port start() set, so typed text reaches this server's suggestion
            // handler.
            settings.suggestionServer.setValue(BrowserRun.url(server, "/complete/search"));
            // The engine's template puts the query at %s. Picking "cat food" must load
            // /search?q=cat%20food, with the space encoded as %20.
            settings.searchEngines.select(new SearchEngineItem.SearchEngineDefault("Local", new SearchEngine("Local", BrowserRun.url(server, "/search?q=%s"))));

            assertTrue(ComposeTree.click(root, "127.0.0.1"));
            // Retried until the expanded search window exists and accepts the text.
            assertTrue(BrowserRun.idleUntil(() -> typed("cat")));
            String row = "Search \"cat food\"";
            assertTrue(BrowserRun.idleUntil(() -> windowWith(row) != null));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.click(windowWith(row), row)));

            String search = BrowserRun.url(server, "/search?q=cat%20food");
            WebView webView = BrowserRun.webViewUnder(root);
            assertTrue(BrowserRun.idleUntil(() -> search.equals(shadowOf(webView).getLastLoadedUrl())));
            // After a search is submitted, the search panel is closed.
            assertFalse(activity.getPresenter().searchState.panelOpen.getValue());
        } finally {
            server.stop(0);
        }
    }

    @Test
    @Config(shadows = CertifiedWebView.class)
    public void loadingPagesShowTheStopButtonAndHttpsPagesTheSecureIcon() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            String page = BrowserRun.url(server, "/page.html");
            BrowserActivity activity = start(page);
            View root = activity.getWindow().getDecorView();
            WebView webView = BrowserRun.webViewUnder(root);
            // The stop button shows only between onPageStarted and onPageFinished.
            assertFalse(ComposeTree.texts(root).contains("Stop loading"));
            webView.getWebViewClient().onPageStarted(webView, page, null);
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("Stop loading")));
            // The stop button is clicked before the load finishes, and onPageFinished then hides
            // it.
            assertTrue(ComposeTree.clickInner(root, "Stop loading"));
            webView.getWebViewClient().onPageFinished(webView, page);
            assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains("Stop loading")));
            // An http page never shows the secure-connection icon.
            assertFalse(ComposeTree.texts(root).contains("Secure connection"));
        } finally {
            server.stop(0);
        }
        // An https page (the WebView fetches nothing here) shows the secure-connection icon, which opens the site's information.
        String https = "https://127.0.0.1:9/secure.html";
        // Port 9 is closed, but the intent's URL is all the secure-icon check needs.
        BrowserActivity secure = start(https);
        View root = secure.getWindow().getDecorView();
        WebView webView = BrowserRun.webViewUnder(root);
        webView.getWebViewClient().onPageStarted(webView, https, null);
        webView.getWebViewClient().onPageFinished(webView, https);
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("Secure connection")));
        assertTrue(ComposeTree.clickInner(root, "Secure connection"));
        // The icon's click opens the site information sheet in the view model's UI state.
        assertTrue(BrowserRun.idleUntil(() -> secure.getPresenter().viewModel.getUiState().getValue().getSheet() == SiteInfoSheet.INSTANCE));
        // The site information sheet shows the host and the certificate the WebView reports.
        assertTrue(BrowserRun.idleUntil(() -> windowWith("Issued by") != null));
        // The host and issuer come from the certificate CertifiedWebView returns.
        assertTrue(ComposeTree.texts(windowWith("Issued by")).toString(), ComposeTree.texts(windowWith("Issued by")).containsAll(List.of("127.0.0.1", "Local Test CA", "Expires on")));
    }

    @Test
    public void blockedTrackersShowTheirCountCappedAt99Plus() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            BrowserActivity activity = start(BrowserRun.url(server, "/page.html"));
            View root = activity.getWindow().getDecorView();
            // The count is set directly on the current tab's WebView client, so no real blocking
            // is needed.
            activity.getPresenter().tabs.current().controller.getWebViewClient().blockedCount.setValue(7);
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("7")));
            activity.getPresenter().tabs.current().controller.getWebViewClient().blockedCount.setValue(150);
            // 150 is above 99, so the badge shows "99+" instead of the number.
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("99+")));
            // The badge opens the trackers sheet with the page's count.
            assertTrue(ComposeTree.clickInner(root, "99+"));
            // The sheet carries the full count, 150, not the capped badge text.
            assertTrue(BrowserRun.idleUntil(() -> new TrackersSheet(150).equals(activity.getPresenter().viewModel.getUiState().getValue().getSheet())));
            assertTrue(BrowserRun.idleUntil(() -> windowWith("150 trackers blocked") != null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void siteHeaderShowsThePageAndCopiesItsAddress() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            String page = BrowserRun.url(server, "/page.html");
            BrowserActivity activity = start(page);
            View root = activity.getWindow().getDecorView();
            // With no title reported, tapping the host opens the site header, which shows the full
            // address.
            assertTrue(ComposeTree.texts(root).toString(), BrowserRun.idleUntil(() -> ComposeTree.click(root, "127.0.0.1")));
            assertTrue(BrowserRun.idleUntil(() -> windowWith("Copy link") != null));
            assertTrue(ComposeTree.texts(windowWith("Copy link")).contains(page));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.click(windowWith("Copy link"), "Copy link")));
            ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
            assertEquals(page, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // Copying the link also closes the header window.
            assertTrue(BrowserRun.idleUntil(() -> windowWith("Copy link") == null));
            // Edit keeps the search open with the address; share offers the page to other apps and closes it.
            assertTrue(ComposeTree.click(root, "127.0.0.1"));
            assertTrue(BrowserRun.idleUntil(() -> windowWith("Edit address") != null));
            assertTrue(ComposeTree.click(windowWith("Edit address"), "Edit address"));
            assertTrue(BrowserRun.idleUntil(() -> windowWith("Share") != null && ComposeTree.click(windowWith("Share"), "Share")));
            assertTrue(BrowserRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // Share wraps a text intent carrying the page address in a chooser.
            assertEquals(page, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            assertTrue(BrowserRun.idleUntil(() -> windowWith("Edit address") == null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aVisitedPageIsASuggestionOfTheHistory() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            String page = BrowserRun.url(server, "/visited.html");
            BrowserActivity activity = start(page);
            View root = activity.getWindow().getDecorView();
            WebView webView = BrowserRun.webViewUnder(root);
            // The page reports its title: the visit is recorded.
            webView.getWebChromeClient().onReceivedTitle(webView, "Kittens");
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("Kittens")));
            // Another page in the same tab: the visit is not an open tab's row, only the history's.
            activity.getPresenter().tabs.load(activity.getPresenter().tabs.current(), BrowserRun.url(server, "/other.html"));
            webView.getWebChromeClient().onReceivedTitle(webView, "Other");
            // The bar now shows the new page's title, so tapping "Other" opens the search.
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.click(root, "Other")));
            // A prefix of the title is enough to suggest the visited page.
            assertTrue(BrowserRun.idleUntil(() -> typed("kitt")));
            assertTrue(BrowserRun.idleUntil(() -> windowWith("Kittens") != null && ComposeTree.click(windowWith("Kittens"), "Kittens")));
            assertTrue(BrowserRun.idleUntil(() -> page.equals(shadowOf(webView).getLastLoadedUrl())));
        } finally {
            server.stop(0);
        }
    }

    private static BrowserActivity start(String url) throws InterruptedException {
        BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        View root = activity.getWindow().getDecorView();
        // Set before waiting, so no suggestion request made while the page loads leaves the
        // machine.
        BrowserRun.noSuggestionServer(root);
        // The wait is not asserted here; a test that needs the WebView fails at its own checks.
        BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null && ComposeTree.texts(root).contains(BrowserRun.barText(url)));
        return activity;
    }

    /** Types text into the search field, wherever its window is; false while there is none. */
    static boolean typed(String text) {
        // Returns at the first window in which ComposeTree.type succeeds, which is the search
        // field's window.
        for (View window : BrowserRun.windows()) {
            if (ComposeTree.type(window, text)) return true;
        }
        return false;
    }

    /** A WebView whose page has a certificate, as a real one reports for an https page. */
    @Implements(WebView.class)
    public static class CertifiedWebView extends ShadowWebView {
        @Implementation
        protected SslCertificate getCertificate() {
            return new SslCertificate("CN=127.0.0.1", "CN=Local Test CA", new Date(0L), new Date(4102444800000L));
        }
    }

    /** The window showing text, or null. */
    static View windowWith(String text) {
        // Scans the windows in the order WindowManagerGlobal keeps them and returns the first that
        // shows the text.
        for (View window : BrowserRun.windows()) {
            if (ComposeTree.texts(window).contains(text)) return window;
        }
        return null;
    }
}
