/*
 * Serves pages from a local HTTP server and opens DefaultBrowserActivity on one of its URLs. The
 * test then checks that the window's WebView was asked to load exactly that URL and that the
 * Compose texts include the address-bar text BrowserRun.barText gives for it.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserActivityTest {

    @Test
    public void viewIntentLoadsTheUrlAndShowsItInTheAddressField() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            String url = BrowserRun.url(server, "/page.html");
            View root = BrowserRun.open(DefaultBrowserActivity.class, url).getWindow().getDecorView();
            WebView webView = BrowserRun.webViewUnder(root);
            assertNotNull("no WebView in the window", webView);
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            // On failure the message lists every Compose text found, which shows what the address
            // field actually held.
            assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains(BrowserRun.barText(url)));
        } finally {
            // Stopped in finally, so a failed assertion still frees the server's port.
            server.stop(0);
        }
    }
}
