package com.zenveria.app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.DownloadItem;
import unnamed.DownloadManager2;
import unnamed.DownloadState;

/** A page's download asks with the download dialog before the download engine fetches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserDownloadPromptTest {
    private static final String DISPOSITION = "attachment; filename=\"report.txt\"";

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aPageDownloadAsksFirstAndStartsOnlyWhenConfirmed() throws Exception {
        byte[] body = "quarterly figures".getBytes(StandardCharsets.UTF_8);
        server = BrowserRun.pages();
        server.createContext("/files/report", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.getResponseHeaders().add("Content-Disposition", DISPOSITION);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        String file = BrowserRun.url(server, "/files/report");
        DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(server, "/page.html")))).setup().get();
        BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(activity.getWindow().getDecorView()) != null);
        WebView webView = BrowserRun.webViewUnder(activity.getWindow().getDecorView());
        DownloadListener listener = shadowOf(webView).getDownloadListener();
        assertNotNull("the tab set no download listener", listener);
        DownloadManager2 engine = (DownloadManager2) activity.downloadHelper.downloadQueue.get();

        // Cancelled, nothing is fetched.
        listener.onDownloadStart(file, "Test", DISPOSITION, "text/plain", body.length);
        assertTrue("no download dialog", BrowserRun.idleUntil(() -> dialog() != null));
        assertTrue(ComposeTree.texts(dialog()).contains("report.txt"));
        assertTrue(ComposeTree.click(dialog(), "Cancel"));
        assertTrue(BrowserRun.idleUntil(() -> dialog() == null));
        assertTrue(engine.getDownloadsView().getValue().isEmpty());

        // Confirmed, the engine fetches it into Downloads and records it in the download table.
        listener.onDownloadStart(file, "Test", DISPOSITION, "text/plain", body.length);
        assertTrue(BrowserRun.idleUntil(() -> dialog() != null));
        assertTrue(ComposeTree.click(dialog(), "Download"));
        assertTrue(BrowserRun.idleUntil(() -> !engine.getDownloadsView().getValue().isEmpty()
                && engine.getDownloadsView().getValue().get(0).state == DownloadState.FINISHED));
        DownloadItem item = engine.getDownloadsView().getValue().get(0);
        assertEquals(1, engine.getDownloadsView().getValue().size());
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.txt");
        assertEquals(target, item.targetFile);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertFalse(dialog() != null);
        BrowserApp app = (BrowserApp) activity.getApplication();
        try (Cursor row = app.downloadRepository.getDatabase().query("download", new String[] {"title"},
                "location=?", new String[] {"file://" + target.getPath()}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("report.txt", row.getString(0));
        }
    }

    /** The window that shows the download dialog's title, or null. */
    private static View dialog() {
        for (View root : BrowserRun.windows()) {
            if (root.isAttachedToWindow() && ComposeTree.texts(root).contains("Download file")) return root;
        }
        return null;
    }
}
