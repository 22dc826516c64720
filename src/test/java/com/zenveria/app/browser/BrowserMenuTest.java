/*
 * Exercises the page menu of a browser window and of a web app window, plus the link menu and the
 * history list. Each test starts a page server into the shared server field and opens an activity
 * through BrowserRun.open. It then drives the menu with BrowserRun.menu and checks what follows:
 * the next started intent, the clipboard, a broadcast, the presenter's state, the history table or
 * the download engine's list. Items that open a further sheet go through popup, which clicks an
 * item in the window showing a marker text and waits for that window to close.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.IncognitoBrowserActivity;
import com.zenveria.app.WebAppActivity;
import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.offline.OfflinePagesActivity;
import com.zenveria.app.space.SpacesActivity;
import com.zenveria.app.transfer.TransferActivity;

import java.time.Duration;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ComponentAccess;
import unnamed.DarkTheme;
import unnamed.DownloadManager2;
import unnamed.HistoryStore;
import unnamed.DownloadState;
import unnamed.PageLoader;
import unnamed.WebViewController;

/** The page menu: each item opens its screen or does its action on the shown page; the share sheet's long screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserMenuTest {

    /**
     * Assigned by each test, and stopped after it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Lets queued main-thread work finish before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    @Test
    public void eachMenuItemOpensItsScreenOrDoesItsAction() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        View root = activity.getWindow().getDecorView();

        // Insertion order keeps the items opened in a fixed sequence; each key also labels its
        // assertion failure.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("Downloads", DownloadsActivity.class.getName());
        screens.put("Offline pages", OfflinePagesActivity.class.getName());
        screens.put("Transfer files", TransferActivity.class.getName());
        screens.put("Spaces", SpacesActivity.class.getName());
        screens.put("New incognito tab", IncognitoBrowserActivity.class.getName());
        screens.put("Settings", "com.zenveria.app.settings.activity.SettingsActivity");
        screens.put("Media", "com.zenveria.app.media.player.MediaHubActivity");
        screens.put("Vault", "com.zenveria.app.vault.VaultActivity");
        for (Map.Entry<String, String> screen : screens.entrySet()) {
            BrowserRun.menu(root, screen.getKey());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(screen.getKey(), started);
            assertEquals(screen.getKey(), screen.getValue(), started.getComponent().getClassName());
            // The default of true makes a missing extra fail, so the hub must be told it is not
            // incognito.
            if (screen.getKey().equals("Media")) assertFalse(started.getBooleanExtra("incognito", true));
        }
        // The hub's Download hands its link back, and the browser's download engine takes it.
        BrowserRun.menu(root, "Media");
        String clip = BrowserRun.url(server, "/clip.mp4");
        // Answers the hub's request as if its Download button handed back a clip address.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse(clip)));
        DownloadManager2 engine = (DownloadManager2) activity.downloadHelper.downloadQueue.get();
        // The download engine's list has to gain an item for that address.
        assertTrue(BrowserRun.idleUntil(() -> engine.getDownloadsView().getValue().stream().anyMatch(item -> clip.equals(item.url))));

        // Share opens the share sheet: copy link, and more (other apps).
        BrowserRun.menu(root, "Share");
        // Export PDF marks the share sheet's window; Copy link puts the page address on the
        // clipboard.
        popup("Export PDF", "Copy link");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(page, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        BrowserRun.menu(root, "Share");
        popup("Export PDF", "More");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // More starts a chooser with the share dialog's title that wraps a send intent carrying
        // the page address.
        assertEquals(activity.getString(R.string.dialog_title_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));
        // Its QR code opens the page's code sheet (the code and the address), whose Share offers the address.
        BrowserRun.menu(root, "Share");
        popup("Export PDF", "QR code");
        // The QR code sheet is found by the page address it shows, and its Share starts a chooser
        // around that address.
        popup(page, "Share");
        Intent qrShare = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(page, qrShare.getStringExtra(Intent.EXTRA_TEXT));

        BrowserRun.menu(root, "Find in page");
        assertTrue(activity.getPresenter().findInPage.open.getValue());

        WebViewController tab = activity.getPresenter().tabs.current().controller;
        BrowserRun.menu(root, "Night mode");
        // Night mode switches the current tab's theme to DarkTheme.
        assertTrue(tab.getThemeSettings().theme.getValue() instanceof DarkTheme);
        BrowserRun.menu(root, "Desktop site");
        // Desktop site sets the tab's desktop mode and a desktop user-agent string on its web
        // view.
        assertTrue(BrowserRun.idleUntil(() -> tab.getDesktopMode()
                && BrowserRun.webViewUnder(root).getSettings().getUserAgentString().contains("Macintosh")));

        // The offline page loader is reached through the app component's rssProvider and cast as
        // it stands.
        PageLoader loader = (PageLoader) ComponentAccess.applicationComponent(activity).rssProvider.get();
        BrowserRun.menu(root, "Tools");
        // The Tools sheet is found by its Ad blocking item; saving the page makes the loader's
        // total 1.
        popup("Ad blocking", "Save for offline");
        assertEquals(1, loader.getPublicStatus().getValue().getTotal());

        BrowserRun.menu(root, "Add to home screen");
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // Only the last broadcast sent is checked, which is the shortcut install.
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals(page, install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent.class).getDataString());

        // Print is clicked with no further check here.
        BrowserRun.menu(root, "Print");
    }

    /**
     * History lists visits newest first, a tap loads one, and Delete removes rows from list and
     * table until the empty text shows.
     */
    @Test
    public void historyListsTheVisitsNewestFirstATapOpensOneAndDeleteRemovesIt() throws Exception {
        server = BrowserRun.pages();
        String older = BrowserRun.url(server, "/older.html");
        String newer = BrowserRun.url(server, "/newer.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, older);
        View root = activity.getWindow().getDecorView();
        WebView webView = BrowserRun.webViewUnder(root);
        HistoryStore history = activity.getPresenter().tabs.history;
        // Each page reports its title, a second later than the one before: two visits.
        webView.getWebChromeClient().onReceivedTitle(webView, "Older");
        assertTrue(BrowserRun.idleUntil(() -> DatabaseUtils.queryNumEntries(history.database(), "history") == 1));
        // Moves the clock one second so the second visit is stamped later, which fixes the
        // newest-first order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getPresenter().tabs.load(activity.getPresenter().tabs.current(), newer);
        webView.getWebChromeClient().onReceivedTitle(webView, "Newer");
        assertTrue(BrowserRun.idleUntil(() -> DatabaseUtils.queryNumEntries(history.database(), "history") == 2
                && newer.equals(shadowOf(webView).getLastLoadedUrl())));

        BrowserRun.menu(root, "History");
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith("Older") != null));
        View list = BrowserSearchTest.windowWith("Older");
        List<String> texts = ComposeTree.texts(list);
        // Newer must come before Older in the list's texts.
        assertTrue(texts.toString(), texts.contains("Newer") && texts.indexOf("Newer") < texts.indexOf("Older"));
        assertTrue(ComposeTree.click(list, "Older"));
        // Tapping an entry loads it in the same web view and closes the list window.
        assertTrue(BrowserRun.idleUntil(() -> older.equals(shadowOf(webView).getLastLoadedUrl()) && !BrowserRun.windows().contains(list)));

        // Delete removes the newest entry from the list and the table, then the last one: the list says it is empty.
        BrowserRun.menu(root, "History");
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith("Older") != null));
        // The first Delete in the list is Newer's, the newest entry.
        assertTrue(ComposeTree.clickInner(BrowserSearchTest.windowWith("Older"), "Delete"));
        assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(BrowserSearchTest.windowWith("Older")).contains("Newer")));
        // The row for the newer address is gone from the table too.
        assertEquals(0, DatabaseUtils.queryNumEntries(history.database(), "history", "url = ?", new String[] {newer}));
        assertTrue(ComposeTree.clickInner(BrowserSearchTest.windowWith("Older"), "Delete"));
        // After the last row goes, the list shows its empty text.
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith("No history yet") != null));
        assertEquals(0, DatabaseUtils.queryNumEntries(history.database(), "history"));
    }

    /**
     * An incognito window lists the app's shared history but adds no row for its own pages.
     */
    @Test
    public void anIncognitoWindowsHistoryListsTheAppsVisitsAndRecordsNone() throws Exception {
        server = BrowserRun.pages();
        String visited = BrowserRun.url(server, "/older.html");
        BrowserActivity normal = BrowserRun.open(DefaultBrowserActivity.class, visited);
        WebView normalView = BrowserRun.webViewUnder(normal.getWindow().getDecorView());
        normalView.getWebChromeClient().onReceivedTitle(normalView, "Visited");
        // The history store comes from the app component, so both windows share one table.
        HistoryStore history = (HistoryStore) ComponentAccess.applicationComponent(normal).historyStore.get();
        assertTrue(BrowserRun.idleUntil(() -> DatabaseUtils.queryNumEntries(history.database(), "history") == 1));

        BrowserActivity incognito = BrowserRun.open(IncognitoBrowserActivity.class, BrowserRun.url(server, "/newer.html"));
        View root = incognito.getWindow().getDecorView();
        WebView view = BrowserRun.webViewUnder(root);
        // The incognito page reports a title; this must not become a row.
        view.getWebChromeClient().onReceivedTitle(view, "Private");
        BrowserRun.menu(root, "History");
        // The list shows the entry's address; the normal window's bar shows only its title.
        assertTrue(BrowserRun.idleUntil(() -> BrowserSearchTest.windowWith(visited) != null));
        View list = BrowserSearchTest.windowWith(visited);
        // The list window is found by the visited address it shows, and it has no entry titled
        // Private.
        assertFalse(ComposeTree.texts(list).contains("Private"));
        assertTrue(ComposeTree.click(list, "Visited"));
        assertTrue(BrowserRun.idleUntil(() -> visited.equals(shadowOf(view).getLastLoadedUrl())));
        // Tapping the entry loaded it, and the table still holds the single visit.
        assertEquals(1, DatabaseUtils.queryNumEntries(history.database(), "history"));
    }

    /**
     * A stream playlist handed back by the hub downloads as one file of its segments joined in
     * order.
     */
    @Test
    public void theMediaHubsDownloadOfAStreamSavesItsSegmentsInOneFile() throws Exception {
        server = BrowserRun.pages();
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:4\n");
        for (int i = 0; i < 3; i++) {
            // Each segment body is "segment i;", so joined in order the file reads "segment
            // 0;segment 1;segment 2;".
            byte[] segment = ("segment " + i + ";").getBytes(StandardCharsets.UTF_8);
            // Each handler captures its own segment array from this iteration.
            server.createContext("/v/seg" + i + ".ts", exchange -> {
                exchange.sendResponseHeaders(200, segment.length);
                exchange.getResponseBody().write(segment);
                exchange.close();
            });
            // Segment addresses are relative to the playlist's /v/ folder.
            playlist.append("#EXTINF:4.0,\nseg").append(i).append(".ts\n");
        }
        // The end-list tag marks the playlist as complete, not live.
        byte[] index = playlist.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
        server.createContext("/v/index.m3u8", exchange -> {
            exchange.sendResponseHeaders(200, index.length);
            exchange.getResponseBody().write(index);
            exchange.close();
        });
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, BrowserRun.url(server, "/page.html"));
        BrowserRun.menu(activity.getWindow().getDecorView(), "Media");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse(BrowserRun.url(server, "/v/index.m3u8"))));
        DownloadManager2 engine = (DownloadManager2) activity.downloadHelper.downloadQueue.get();
        // Waits until the first download item exists and has finished.
        assertTrue(BrowserRun.idleUntil(() -> !engine.getDownloadsView().getValue().isEmpty()
                && engine.getDownloadsView().getValue().get(0).state == DownloadState.FINISHED));
        File saved = engine.getDownloadsView().getValue().get(0).targetFile;
        assertEquals("segment 0;segment 1;segment 2;", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The long screenshot shares a PNG as wide as the web view's frame and as tall as the shadowed
     * page's whole height.
     */
    @Test
    @Config(shadows = BrowserToolsTest.LongPage.class)
    public void theShareSheetsLongScreenshotOffersThePagesWholeHeightToOtherApps() throws Exception {
        server = BrowserRun.pages();
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, BrowserRun.url(server, "/page.html"));
        View root = activity.getWindow().getDecorView();
        WebView view = BrowserRun.webViewUnder(root);
        // Robolectric lays out no WebView: it fills its frame, as a laid-out one does.
        View frame = (View) view.getParent();
        // Sizes the web view to its frame, so the image width can be compared with the frame's.
        view.layout(0, 0, frame.getWidth(), frame.getHeight());

        BrowserRun.menu(root, "Share");
        popup("Export PDF", "Long screenshot");
        assertTrue(BrowserRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The started chooser wraps a send intent whose stream is the image.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Decodes the shared image through the content resolver to read its size.
        try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class))) {
            Bitmap image = BitmapFactory.decodeStream(in);
            assertEquals(BrowserToolsTest.LongPage.HEIGHT, image.getHeight());
            assertEquals(frame.getWidth(), image.getWidth());
        }
    }

    @Test
    public void aLongPressedLinkOpensTheLinkMenu() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        String link = BrowserRun.url(server, "/linked.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        View root = activity.getWindow().getDecorView();
        WebView view = BrowserRun.webViewUnder(root);
        // The next hit test reports an anchor pointing at the linked page.
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));

        // Long-pressing the web view's id opens the link menu; the item text also marks its
        // window.
        activity.tabPager.onLongPress(view.getId());
        popup("Copy link address", "Copy link address");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.tabPager.onLongPress(view.getId());
        popup("Open in background tab", "Open in background tab");
        // The background tab is added second while the original page stays current.
        assertEquals(2, activity.getPresenter().tabs.list.size());
        assertEquals(page, activity.getPresenter().tabs.current().url.getValue());
        assertEquals(link, activity.getPresenter().tabs.list.get(1).url.getValue());
    }

    /**
     * A web app window has its own bar and menu, which can still find in page and hand the page to
     * the full browser.
     */
    @Test
    public void aWebAppsMenuFindsInThePageAndOpensItInTheBrowser() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/app.html");
        BrowserActivity activity = BrowserRun.open(WebAppActivity.class, page);
        View root = activity.getWindow().getDecorView();

        // The bar's refresh reloads the page; its menu button (labelled Menu) opens the web app's menu.
        assertTrue(ComposeTree.click(root, "Refresh"));
        // Clicking Refresh reloads the web view exactly once.
        assertTrue(BrowserRun.idleUntil(() -> shadowOf(BrowserRun.webViewUnder(root)).getReloadInvocations() == 1));
        BrowserRun.menu(root, "Open in browser");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultBrowserActivity.class.getName(), started.getComponent().getClassName());
        // Open in browser starts the main browser activity with the page address as its data.
        assertEquals(page, started.getDataString());
        BrowserRun.menu(root, "Find in page");
        assertTrue(activity.getPresenter().findInPage.open.getValue());
    }

    /**
     * Clicks the item in the window (a sheet or menu of its own) that shows the marker text, and
     * waits until that window is gone; the looper is stepped task by task, as its animation asks
     * for frames while the clock stands still.
     */
    private static void popup(String marker, String item) {
        // The main looper is stepped one task at a time, up to 400 tasks, both while waiting for
        // the window and while waiting for it to close.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        View popup = null;
        for (int i = 0; i < 400 && popup == null; i++) {
            looper.runOneTask();
            for (View window : BrowserRun.windows()) {
                // If several windows show the marker, the last one listed is used.
                if (ComposeTree.texts(window).contains(marker)) popup = window;
            }
        }
        assertNotNull("no window with " + marker, popup);
        assertTrue(ComposeTree.click(popup, item));
        // Steps up to 400 tasks for the window to go; the assertion below fails if it is still
        // open.
        for (int i = 0; i < 400 && BrowserRun.windows().contains(popup); i++) looper.runOneTask();
        assertFalse("the window stays open", BrowserRun.windows().contains(popup));
    }
}
