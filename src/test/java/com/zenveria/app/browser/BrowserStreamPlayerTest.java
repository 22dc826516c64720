/*
 * Loads a video page from a local server, then feeds its WebViewClient two sub-frame requests, an
 * MP4 and then an HLS playlist. It enters fullscreen through the chrome client with a plain View
 * and a callback that counts its calls. The overlay's more button opens a popup menu; the test
 * answers the speed script with "1.5", reads the row labels and clicks "Open in player". The
 * checks cover the intent sent to PlayerActivity and show that fullscreen was left exactly once.
 * SubRequest is a minimal GET request that is not for the main frame and has no headers.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.media.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.Map;

import unnamed.BrowserChromeClient;
import unnamed.BrowserWebViewClient;
import unnamed.PlayerGestureOverlay;
import unnamed.PlayerMenuPopup;

/** A page's fullscreen video: its overlay menu's "Open in player" hands the page's sniffed HLS stream to the player and leaves fullscreen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserStreamPlayerTest {

    @Test
    public void openInPlayerPlaysTheSniffedStream() throws Exception {
        HttpServer server = BrowserRun.pages();
        // No @After hook exists here, so the finally block is what stops the server when an
        // assertion fails.
        try {
            String page = BrowserRun.url(server, "/video.html");
            DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup().get();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(activity.getWindow().getDecorView()) != null);
            WebView webView = BrowserRun.webViewUnder(activity.getWindow().getDecorView());
            assertNotNull(webView);
            BrowserWebViewClient client = (BrowserWebViewClient) shadowOf(webView).getWebViewClient();
            BrowserChromeClient chrome = (BrowserChromeClient) shadowOf(webView).getWebChromeClient();

            // The page's player fetches a video and then its stream; the stream wins.
            String video = BrowserRun.url(server, "/media/clip.mp4");
            String stream = BrowserRun.url(server, "/live/index.m3u8?token=1");
            // Both URLs pass through shouldInterceptRequest as subresources, because SubRequest
            // reports isForMainFrame false. The later playlist is the one expected in the player
            // intent.
            client.shouldInterceptRequest(webView, new SubRequest(video));
            client.shouldInterceptRequest(webView, new SubRequest(stream));

            // A one-element array lets the lambda count its calls; the end of the test expects
            // exactly 1.
            int[] hidden = {0};
            chrome.onShowCustomView(new View(activity), () -> hidden[0]++);
            assertTrue("fullscreen not shown", BrowserRun.idleUntil(() -> activity.getPresenter().getInFullscreen()));
            // A fullscreen video turns the window to landscape.
            assertTrue(BrowserRun.idleUntil(() -> activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE));
            PlayerGestureOverlay overlay = chrome.containerHolder.overlay;
            overlay.moreButton.performClick();
            // The menu shows the page video's speed, which the page answers.
            shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("1.5");
            // The popup's content view wraps its rows in its first child: row 0 is the speed and
            // row 1 is "Open in player".
            ViewGroup rows = (ViewGroup) ((ViewGroup) PlayerMenuPopup.shown.getContentView()).getChildAt(0);
            assertEquals("Speed 1.5×", labelOf(rows.getChildAt(0)));
            assertEquals("Open in player", labelOf(rows.getChildAt(1)));
            rows.getChildAt(1).performClick();

            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the
            // next line still returns it.
            assertTrue("the player was not started", BrowserRun.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
            // The data is the playlist URL with its query kept, not the MP4 fetched first.
            assertEquals(stream, play.getDataString());
            assertEquals("application/x-mpegURL", play.getType());
            assertEquals(webView.getTitle(), play.getStringExtra("title"));
            Bundle headers = play.getBundleExtra("headers");
            // The Referer header carries the page's own URL.
            assertEquals(page, headers.getString("Referer"));
            assertTrue(play.getBooleanExtra("save_history", false));
            // Fullscreen was left first.
            assertEquals(1, hidden[0]);
            // The callback is cleared and the presenter's flag is off, together with the single
            // hide call above.
            assertNull(chrome.customViewCallback);
            assertFalse(activity.getPresenter().getInFullscreen());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Returns the text of the first direct TextView child of the row, or null if it has none.
     * Nested views are not searched.
     */
    private static String labelOf(View row) {
        ViewGroup group = (ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText().toString();
        }
        return null;
    }

    /** A page's subresource request. */
    private static final class SubRequest implements WebResourceRequest {
        private final Uri url;

        SubRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        /**
         * Marks the request as a page's subresource rather than a navigation.
         */
        @Override public boolean isForMainFrame() { return false; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }
}
