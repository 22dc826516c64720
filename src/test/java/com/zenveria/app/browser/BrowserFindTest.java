/*
 * Drives the browser's find bar end to end against a page served over loopback HTTP. A shadow
 * replaces WebView's find methods. findAllAsync fetches the last loaded address again, counts
 * matches and reports the first one, and findNext moves the active index round the count. Both
 * report through the listener the WebView was given, so setFindListener has to come first. The
 * test loads the page, opens the bar with Ctrl+F, types a query and checks the shown position as
 * Next and Previous are pressed.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Find in page: Ctrl+F opens the find bar, which counts and steps through the page's matches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BrowserFindTest.PageFinder.class)
public class BrowserFindTest {

    /**
     * Robolectric's WebView renders no page, so it finds nothing: this stand-in counts the query
     * in the loaded page's text (case-insensitive, as WebView does) and reports to the find listener.
     */
    @Implements(WebView.class)
    public static class PageFinder extends ShadowWebView {
        /**
         * Set by setFindListener and called directly by findAllAsync and findNext, so a listener
         * must be set before any search.
         */
        private WebView.FindListener listener;
        /**
         * Zero-based index of the current match; the assertions read it one higher, so index 0
         * shows as 1/3.
         */
        private int active;
        private int count;

        @Implementation
        protected void setFindListener(WebView.FindListener findListener) {
            listener = findListener;
        }

        @Implementation
        protected void findAllAsync(String find) {
            String text;
            // Fetches the page again from its last loaded address, so its server must still be
            // running; a read failure fails the test.
            try (InputStream in = new URL(getLastLoadedUrl()).openStream()) {
                // Tags become spaces so markup never matches and words either side of a tag stay
                // apart; title text is kept and searched too.
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            String haystack = text.toLowerCase(Locale.ROOT);
            String needle = find.toLowerCase(Locale.ROOT);
            count = 0;
            // Counts non-overlapping matches by resuming past each one: the test page lowercased
            // holds "cats", "cat" and "cat", giving 3.
            for (int i = haystack.indexOf(needle); i >= 0; i = haystack.indexOf(needle, i + needle.length())) count++;
            active = 0;
            // A new search always starts at the first match and reports counting as finished.
            listener.onFindResultReceived(active, count, true);
        }

        @Implementation
        protected void findNext(boolean forward) {
            // Keeps the modulo below from dividing by a zero count, as after a search with no
            // matches or after clearMatches.
            if (count == 0) return;
            // Backward adds count - 1, one step back round the ring: with 3 matches, (0 + 2) % 3 =
            // 2.
            active = (active + (forward ? 1 : count - 1)) % count;
            listener.onFindResultReceived(active, count, true);
        }

        @Implementation
        protected void clearMatches() {
            // Only the count is reset, so a later findNext does nothing; the listener is not told.
            count = 0;
        }
    }

    @Test
    public void ctrlFOpensTheFindBarWhichCountsAndStepsThroughMatches() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html><title>Pets</title><body>Cats sleep. A cat eats; the CAT plays.</body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String page = BrowserRun.url(server, "/pets.html");
            BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup().get();
            View root = activity.getWindow().getDecorView();
            // Waits until a web view exists and the window shows the server's host.
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null
                    && ComposeTree.texts(root).contains("127.0.0.1")));

            // The key-up carries the Ctrl meta state, and the activity must report it handled.
            assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_F,
                    new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F, 0, KeyEvent.META_CTRL_ON)));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("Find in page")));
            // The find bar is separate from the search panel, which stays closed.
            assertFalse(activity.getPresenter().searchState.panelOpen.getValue());

            // Positions follow the shadow: 1/3 after typing, 2/3 after Next, then two Previous go
            // to 1/3 and wrap to 3/3.
            assertTrue(ComposeTree.type(root, "cat"));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("1/3")));
            assertTrue(ComposeTree.click(root, "Next"));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("2/3")));
            assertTrue(ComposeTree.click(root, "Previous"));
            assertTrue(ComposeTree.click(root, "Previous"));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("3/3")));

            assertTrue(ComposeTree.click(root, "Close find"));
            assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains("3/3")));
        } finally {
            server.stop(0);
        }
    }
}
