/*
 * Opens the browser on a local page and runs each entry of the Tools dialog, finding each window
 * by the text it shows and clicking Compose nodes in it. The LongPage shadow keeps the frame a
 * WebView is laid out in and reports a fixed content height at scale 1, so a long screenshot has a
 * known size. Robolectric's WebView runs no scripts and fires no page callbacks, so the tests call
 * WebViewClient callbacks themselves and answer evaluated scripts through the shadow. Results are
 * read from the files directory, JobScheduler, MediaStore Downloads, the download database and the
 * latest toast.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.monitor.PageWatchJobService;
import com.zenveria.app.offline.OfflinePagesActivityTest;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BrowserWebViewClient;
import unnamed.ContentSyncHolder;
import unnamed.FilterInitTask;
import unnamed.PageWatchRepository;
import unnamed.WithContextRunner;

/**
 * The page menu's tools dialog on a shown page: its ad-block row, save for offline, the page watch, the cache-articles panel,
 * the long screenshot and the Markdown export; on about:home the menu has no tools.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BrowserToolsTest.LongPage.class)
public class BrowserToolsTest {

    /**
     * Robolectric's WebView keeps no frame and lays out no page: this one keeps the frame it is laid out in, as the real
     * one does, and reports a page 2400 pixels high at scale 1, as a long page's WebView does (and writes archives as ArchiveWriter).
     */
    @Implements(WebView.class)
    public static class LongPage extends OfflinePagesActivityTest.ArchiveWriter {
        /**
         * The screenshot test expects the saved PNG to be exactly this many pixels high.
         */
        static final int HEIGHT = 2400;

        @RealObject
        private WebView view;

        /**
         * Writes the four bounds fields of the real View by reflection, so getWidth and getHeight
         * report the frame given by layout(). It returns true for every call.
         */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            ReflectionHelpers.setField(view, "mLeft", left);
            ReflectionHelpers.setField(view, "mTop", top);
            ReflectionHelpers.setField(view, "mRight", right);
            ReflectionHelpers.setField(view, "mBottom", bottom);
            return true;
        }

        @Implementation
        protected int getContentHeight() {
            // A fixed height regardless of what the page holds.
            return HEIGHT;
        }

        @Implementation
        protected float getScale() {
            // At scale 1 the content height converts to view pixels unchanged: 2400 × 1 = 2400.
            return 1f;
        }
    }

    private HttpServer server;
    private BrowserActivity activity;
    private View root;
    private WebView webView;
    private String page;

    @Before
    public void openPage() throws Exception {
        server = BrowserRun.pages();
        page = BrowserRun.url(server, "/page.html");
        activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        root = activity.getWindow().getDecorView();
        webView = BrowserRun.webViewUnder(root);
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    @Test
    public void theAdBlockRowCountsThePagesBlockedRequestsAndItsSwitchAllowsTheSite() throws Exception {
        // The filter list is written before the blocker starts, so its init task loads exactly
        // this one user rule.
        File lists = new File(activity.getFilesDir(), "adblock/lists.json");
        lists.getParentFile().mkdirs();
        Files.writeString(lists.toPath(), "{\"userFilters\":[\"||127.0.0.1^*/ads/$script\"]}");
        ContentSyncHolder blocker = ((BrowserApp) activity.getApplication()).filterListAdBlocker;
        // Starts the blocker's init task on its scope. The next line waits until the engine exists
        // and holds one blocking rule.
        WithContextRunner.launch(blocker.scope, null, null, new FilterInitTask(blocker, null, (byte) 10), 3);
        assertTrue(BrowserRun.idleUntil(() -> blocker.engine != null && blocker.engine.block.rules.size() == 1));
        BrowserWebViewClient client = (BrowserWebViewClient) shadowOf(webView).getWebViewClient();
        String ad = BrowserRun.url(server, "/ads/banner.js");
        // Robolectric's WebView calls no page callbacks: the page starts as the real one reports it.
        client.onPageStarted(webView, page, null);
        // The request for "/ads/banner.js" counts as blocked, which raises the page's count to 1.
        client.shouldInterceptRequest(webView, new BrowserPageRequestsTest.LinkRequest(ad, false));
        assertEquals(1, client.blockedCount.getValue());

        BrowserRun.menu(root, "Tools");
        View tools = window("Ad blocking");
        // The row reports the page's count of 1.
        assertTrue(ComposeTree.texts(tools).contains("1 trackers blocked"));
        assertTrue(ComposeTree.click(tools, "Ad blocking"));
        // The click exempts the page's site; the wait covers the exemption being applied after the
        // click returns.
        assertTrue(BrowserRun.idleUntil(() -> client.exemptions.isExempt(page)));
        assertNotNull(window("Allowed on this site"));
        // The allowed site's requests load: none more is blocked.
        client.shouldInterceptRequest(webView, new BrowserPageRequestsTest.LinkRequest(ad, false));
        assertEquals(1, client.blockedCount.getValue());
    }

    @Test
    public void saveForOfflineListsThePageAmongTheOfflinePages() throws Exception {
        BrowserRun.menu(root, "Tools");
        // window() runs the looper until the dialog shows the item, then the item is clicked in
        // that window.
        assertTrue(ComposeTree.click(window("Save for offline"), "Save for offline"));
        File pages = new File(activity.getFilesDir(), "offline/pages.json");
        // The offline list file must exist and contain the page's URL.
        assertTrue(BrowserRun.idleUntil(() -> pages.exists() && read(pages).contains(page)));
    }

    @Test
    public void thePageWatchIntervalMenuStoresTheWatchAndSchedulesTheJob() throws Exception {
        BrowserRun.menu(root, "Tools");
        assertTrue(ComposeTree.click(window("Watch page"), "Watch page"));
        // Choosing "Daily" stores an interval of 24 and schedules the periodic job 24 hours apart.
        assertTrue(ComposeTree.click(window("Check this page"), "Daily"));
        File watches = new File(activity.getFilesDir(), "page_watches.json");
        assertTrue(BrowserRun.idleUntil(() -> watches.exists() && read(watches).contains(page)));
        JobScheduler jobs = activity.getSystemService(JobScheduler.class);
        assertTrue(BrowserRun.idleUntil(() -> jobs.getPendingJob(PageWatchRepository.JOB_ID) != null));
        String json = read(watches);
        // The JSON is the failure message, so a mismatch prints what was stored.
        assertTrue(json, json.contains("\"key\":\"" + page + "\"") && json.contains("\"interval\":24"));
        JobInfo job = jobs.getPendingJob(PageWatchRepository.JOB_ID);
        assertEquals(TimeUnit.HOURS.toMillis(24), job.getIntervalMillis());
        assertEquals(PageWatchJobService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void theCacheArticlesPanelListsThePagesArticlesAndSavesTheChosenOne() throws Exception {
        BrowserRun.menu(root, "Tools");
        assertTrue(ComposeTree.click(window("Cache articles"), "Cache articles"));
        // Robolectric's WebView runs no script: the panel's link script gets the answer the page's two links give.
        ShadowWebView shadow = shadowOf(webView);
        // The wait keys on "a[href]", so the callback answered is the link script's and not an
        // earlier evaluation's.
        assertTrue(BrowserRun.idleUntil(() -> shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().contains("a[href]")));
        String first = BrowserRun.url(server, "/first.html");
        // The answer is a JSON array of two objects, each with a url and a title.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"url\":\"" + first + "\",\"title\":\"First article\"},"
                + "{\"url\":\"" + BrowserRun.url(server, "/second.html") + "\",\"title\":\"Second article\"}]");
        View panel = window("Second article");
        assertTrue(ComposeTree.texts(panel).contains("First article"));
        assertTrue(ComposeTree.click(panel, "First article"));
        // The button's label counts the chosen articles: one here.
        assertTrue(ComposeTree.click(window("Save 1 articles"), "Save 1 articles"));
        File pages = new File(activity.getFilesDir(), "offline/pages.json");
        assertTrue(BrowserRun.idleUntil(() -> pages.exists() && read(pages).contains(first)));
        // The article left unchosen is not saved.
        assertTrue(!read(pages).contains("second.html"));
    }

    @Test
    public void theLongScreenshotSavesThePagesWholeHeightToDownloads() throws Exception {
        webView.getWebChromeClient().onReceivedTitle(webView, "Morning notes");
        // Robolectric lays out no WebView: it fills its frame, as a laid-out one does.
        View frame = (View) webView.getParent();
        // Layout goes through LongPage.setFrame, so the WebView takes the frame's size.
        webView.layout(0, 0, frame.getWidth(), frame.getHeight());
        BrowserRun.menu(root, "Tools");
        assertTrue(ComposeTree.click(window("Long screenshot"), "Long screenshot"));
        // The file name comes from the page title plus ".png".
        assertTrue(BrowserRun.idleUntil(() -> "Saved to Downloads as Morning notes.png".equals(ShadowToast.getTextOfLatestToast())));
        byte[] png = saved();
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The image is 2400 pixels high, the full content height rather than the visible frame,
        // and as wide as the frame.
        assertEquals(LongPage.HEIGHT, image.getHeight());
        assertEquals(frame.getWidth(), image.getWidth());
        // The download table lists it, with the page as its source.
        try (Cursor row = ((BrowserApp) activity.getApplication()).downloadRepository.getDatabase().query("download",
                new String[] {"title", "url"}, null, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Morning notes.png", row.getString(0));
            assertEquals(page, row.getString(1));
        }
    }

    @Test
    public void exportMarkdownSavesThePagesHeadingAndTextAsAMarkdownFile() throws Exception {
        webView.getWebChromeClient().onReceivedTitle(webView, "Morning notes");
        BrowserRun.menu(root, "Tools");
        assertTrue(ComposeTree.click(window("Export Markdown"), "Export Markdown"));
        // Robolectric's WebView runs no script: the page's HTML comes back as the script's JSON result.
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(BrowserRun.idleUntil(() -> shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().contains("outerHTML")));
        // JSONObject.quote turns the HTML into a JSON string literal, the form in which
        // evaluateJavascript hands back a string result.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(
                "<html><head><title>Morning notes</title></head><body><h1>Shopping</h1><p>Bread and <b>milk</b>.</p></body></html>"));
        assertTrue(BrowserRun.idleUntil(() -> "Saved to Downloads as Morning notes.md".equals(ShadowToast.getTextOfLatestToast())));
        // The h1 becomes a heading underlined with 8 "=", one for each letter of "Shopping". The
        // bold text becomes **milk**, and the output ends with a newline.
        assertEquals("Shopping\n========\n\nBread and **milk**.\n", new String(saved()));
    }

    /** The menu's Tools item and Share button need a web page: on about:home neither the tools' items nor the share sheet's can run. */
    @Test
    public void onTheHomePageTheMenuHasNoToolsAndItsShareIsOff() throws Exception {
        BrowserRun.menu(root, "New tab");
        // A new tab shows about:home, where the presenter reports no page.
        assertTrue(BrowserRun.idleUntil(() -> !activity.getPresenter().searchState.hasPage()));
        assertTrue(ComposeTree.click(root, "Menu"));
        View menu = window("Share");
        assertFalse(ComposeTree.texts(menu).contains("Tools"));
        // The Share item is present but disabled.
        assertFalse(ComposeTree.enabled(menu, "Share"));
        // An item closes the menu (an open popup asks for frames without end).
        assertTrue(ComposeTree.click(menu, "New tab"));
        // Runs at most 200 tasks, stopping once the menu window has left the window list. The
        // limit ends the loop even if the popup stays.
        for (int i = 0; i < 200 && BrowserRun.windows().contains(menu); i++) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /** The content of the one file saved to Downloads. */
    private byte[] saved() throws Exception {
        // Reads the first row of the Downloads collection, so exactly one file is expected to have
        // been saved.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, null, null, null)) {
            assertTrue(row.moveToFirst());
            // Builds the file's content URI from its row ID.
            Uri file = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row.getString(0));
            try (InputStream in = activity.getContentResolver().openInputStream(file)) {
                return in.readAllBytes();
            }
        }
    }

    /** The window (the tools dialog) that shows the text, once the looper has run up to it. */
    private static View window(String text) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each pass checks every window for the text before running one more task, up to 400
        // tasks. After that it fails with an AssertionError naming the text.
        for (int i = 0; i < 400; i++) {
            for (View window : BrowserRun.windows()) {
                if (ComposeTree.texts(window).contains(text)) return window;
            }
            looper.runOneTask();
        }
        throw new AssertionError("no window shows " + text);
    }

    private static String read(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (Exception e) {
            // Any read failure gives "", so the idleUntil predicates see false and keep waiting
            // rather than throwing.
            return "";
        }
    }
}
