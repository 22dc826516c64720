package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.monitor.PageWatchJobService;
import com.zenveria.app.offline.OfflinePagesActivityTest;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import unnamed.BrowserWebViewClient;
import unnamed.ContentSyncHolder;
import unnamed.FilterInitTask;
import unnamed.PageWatchRepository;
import unnamed.WithContextRunner;

/** The page menu's tools dialog on a shown page: its ad-block row, save for offline, the page watch, the cache-articles panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = OfflinePagesActivityTest.ArchiveWriter.class)
public class BrowserToolsTest {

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
        File lists = new File(activity.getFilesDir(), "adblock/lists.json");
        lists.getParentFile().mkdirs();
        Files.writeString(lists.toPath(), "{\"userFilters\":[\"||127.0.0.1^*/ads/$script\"]}");
        ContentSyncHolder blocker = ((BrowserApp) activity.getApplication()).filterListAdBlocker;
        WithContextRunner.launch(blocker.scope, null, null, new FilterInitTask(blocker, null, (byte) 10), 3);
        assertTrue(BrowserRun.idleUntil(() -> blocker.engine != null && blocker.engine.block.rules.size() == 1));
        BrowserWebViewClient client = (BrowserWebViewClient) shadowOf(webView).getWebViewClient();
        String ad = BrowserRun.url(server, "/ads/banner.js");
        // Robolectric's WebView calls no page callbacks: the page starts as the real one reports it.
        client.onPageStarted(webView, page, null);
        client.shouldInterceptRequest(webView, new BrowserPageRequestsTest.LinkRequest(ad, false));
        assertEquals(1, client.blockedCount.getValue());

        BrowserRun.menu(root, "Tools");
        View tools = window("Ad blocking");
        assertTrue(ComposeTree.texts(tools).contains("1 trackers blocked"));
        assertTrue(ComposeTree.click(tools, "Ad blocking"));
        assertTrue(BrowserRun.idleUntil(() -> client.exemptions.isExempt(page)));
        assertNotNull(window("Allowed on this site"));
        // The allowed site's requests load: none more is blocked.
        client.shouldInterceptRequest(webView, new BrowserPageRequestsTest.LinkRequest(ad, false));
        assertEquals(1, client.blockedCount.getValue());
    }

    @Test
    public void saveForOfflineListsThePageAmongTheOfflinePages() throws Exception {
        BrowserRun.menu(root, "Tools");
        assertTrue(ComposeTree.click(window("Save for offline"), "Save for offline"));
        File pages = new File(activity.getFilesDir(), "offline/pages.json");
        assertTrue(BrowserRun.idleUntil(() -> pages.exists() && read(pages).contains(page)));
    }

    @Test
    public void thePageWatchIntervalMenuStoresTheWatchAndSchedulesTheJob() throws Exception {
        BrowserRun.menu(root, "Tools");
        assertTrue(ComposeTree.click(window("Watch page"), "Watch page"));
        assertTrue(ComposeTree.click(window("Check this page"), "Daily"));
        File watches = new File(activity.getFilesDir(), "page_watches.json");
        assertTrue(BrowserRun.idleUntil(() -> watches.exists() && read(watches).contains(page)));
        JobScheduler jobs = activity.getSystemService(JobScheduler.class);
        assertTrue(BrowserRun.idleUntil(() -> jobs.getPendingJob(PageWatchRepository.JOB_ID) != null));
        String json = read(watches);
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
        assertTrue(BrowserRun.idleUntil(() -> shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().contains("a[href]")));
        String first = BrowserRun.url(server, "/first.html");
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"url\":\"" + first + "\",\"title\":\"First article\"},"
                + "{\"url\":\"" + BrowserRun.url(server, "/second.html") + "\",\"title\":\"Second article\"}]");
        View panel = window("Second article");
        assertTrue(ComposeTree.texts(panel).contains("First article"));
        assertTrue(ComposeTree.click(panel, "First article"));
        assertTrue(ComposeTree.click(window("Save 1 articles"), "Save 1 articles"));
        File pages = new File(activity.getFilesDir(), "offline/pages.json");
        assertTrue(BrowserRun.idleUntil(() -> pages.exists() && read(pages).contains(first)));
        assertTrue(!read(pages).contains("second.html"));
    }

    /** The window (the tools dialog) that shows the text, once the looper has run up to it. */
    private static View window(String text) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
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
            return "";
        }
    }
}
