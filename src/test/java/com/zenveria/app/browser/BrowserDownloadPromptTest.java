/*
 * Checks the download path from a page's WebView. The test serves a text file with an attachment
 * Content-Disposition, opens a page, takes the DownloadListener the tab set, and calls
 * onDownloadStart itself three times. A cancelled dialog must leave Robolectric's DownloadManager
 * shadow with no requests. A confirmed dialog must enqueue a request for the file's URL into the
 * public Downloads directory and add a row to the app's download table. After the general page's
 * "Ask where to save" is switched off, the third call must enqueue with no dialog. The calls share
 * one listener and one request count, so their order matters.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;


/** A page's download asks with the download dialog before it is handed to the system DownloadManager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1600dp")
public class BrowserDownloadPromptTest {
    /**
     * The server header and all three listener calls share this value, so the dialog, the request
     * and the table all see the name report.txt.
     */
    private static final String DISPOSITION = "attachment; filename=\"report.txt\"";

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aPageDownloadAsksFirstStartsOnlyWhenConfirmedAndUnaskedWhenAskWhereToSaveIsOff() throws Exception {
        byte[] body = "quarterly figures".getBytes(StandardCharsets.UTF_8);
        server = BrowserRun.pages();
        // The content length comes from the byte array: 17 bytes for "quarterly figures".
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
        // Waits until the tab has made its WebView before the listener is read from it.
        BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(activity.getWindow().getDecorView()) != null);
        WebView webView = BrowserRun.webViewUnder(activity.getWindow().getDecorView());
        DownloadListener listener = shadowOf(webView).getDownloadListener();
        assertNotNull("the tab set no download listener", listener);
        DownloadManager system = activity.getSystemService(DownloadManager.class);
        ShadowDownloadManager downloads = shadowOf(system);
        BrowserApp app = (BrowserApp) activity.getApplication();
        // The expected destination is report.txt in the public Downloads directory. Its path also
        // builds the key into the download table.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.txt");

        // Cancelled, nothing is handed on.
        listener.onDownloadStart(file, "Test", DISPOSITION, "text/plain", body.length);
        assertTrue("no download dialog", BrowserRun.idleUntil(() -> dialog() != null));
        assertTrue(ComposeTree.texts(dialog()).contains("report.txt"));
        assertTrue(ComposeTree.click(dialog(), "Cancel"));
        assertTrue(BrowserRun.idleUntil(() -> dialog() == null));
        // Zero requests after Cancel shows nothing was handed to the DownloadManager.
        assertEquals(0, downloads.getRequestCount());

        // Confirmed, the system DownloadManager gets it for Downloads and the download table records it.
        listener.onDownloadStart(file, "Test", DISPOSITION, "text/plain", body.length);
        assertTrue(BrowserRun.idleUntil(() -> dialog() != null));
        assertTrue(ComposeTree.click(dialog(), "Download"));
        // The table row arrives asynchronously, so it is polled before its title is compared.
        assertTrue(BrowserRun.idleUntil(() -> recorded(app, target) != null));
        assertEquals("report.txt", recorded(app, target));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The test does not know the request's id, so ids 0 to 3 are tried until the shadow
        // returns a request.
        for (long id = 0; request == null && id < 4; id++) request = downloads.getRequest(id);
        ShadowDownloadManager.ShadowRequest asked = shadowOf(request);
        assertEquals(file, asked.getUri().toString());
        assertEquals("report.txt", asked.getTitle().toString());
        assertEquals(Uri.fromFile(target), asked.getDestination());
        // Confirming also closes the dialog.
        assertTrue(dialog() == null);

        // The general page's "Ask where to save" off: the next one starts unasked.
        View page = BrowserRun.settings("GENERAL");
        assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "Ask where to save"))));
        assertTrue(ComposeTree.click(page, "Ask where to save"));
        assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "Ask where to save"))));
        listener.onDownloadStart(file, "Test", DISPOSITION, "text/plain", body.length);
        // A second request with no dialog showing means the third download skipped the prompt.
        assertTrue(BrowserRun.idleUntil(() -> downloads.getRequestCount() == 2));
        assertTrue(dialog() == null);
    }

    /** The title of the download table's row for the file, or null. */
    private static String recorded(BrowserApp app, File target) {
        try (Cursor row = app.downloadRepository.getDatabase().query("download", new String[] {"title"},
                "location=?", new String[] {"file://" + target.getPath()}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** The window that shows the download dialog's title, or null. */
    private static View dialog() {
        for (View root : BrowserRun.windows()) {
            // Detached windows are skipped, so a dismissed dialog reads as null.
            if (root.isAttachedToWindow() && ComposeTree.texts(root).contains("Download file")) return root;
        }
        return null;
    }
}
