package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ImageTabIcon;

/** The tab switcher: the toolbar's tab count opens it, a card's tap shows its tab, its close button closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserTabSwitcherTest {

    private HttpServer server;
    private BrowserActivity activity;
    private View root;

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    @Test
    public void theSwitcherListsTheTabsWithTheirIconsATapShowsOneAndCloseRemovesOne() throws Exception {
        server = BrowserRun.pages();
        String first = BrowserRun.url(server, "/first");
        String second = BrowserRun.url(server, "/second");
        ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(first))).setup();
        activity = controller.get();
        root = activity.getWindow().getDecorView();
        assertTrue(shows(first));
        title("First");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(second)));
        assertTrue(shows(second));
        title("Second");

        // The tab count opens the switcher, which lists both tabs by title with their hosts.
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("2")));
        assertTrue(ComposeTree.click(root, "Tabs"));
        assertTrue(BrowserRun.idleUntil(() -> drawn() && ComposeTree.texts(root).containsAll(
                List.of("First", "Second", hostLine(first), hostLine(second)))));
        // The shown page's favicon is its card's icon; the other card keeps its letter.
        WebView shown = BrowserRun.webViewUnder(root);
        shadowOf(shown).getWebChromeClient().onReceivedIcon(shown, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        assertTrue(BrowserRun.idleUntil(() -> activity.getPresenter().searchState.items().get(1).icon instanceof ImageTabIcon));
        assertFalse(activity.getPresenter().searchState.items().get(0).icon instanceof ImageTabIcon);

        // A tap on the first card shows its tab and closes the switcher.
        assertTrue(ComposeTree.click(root, "First"));
        assertTrue(shows(first));
        assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains("Second")));

        // Open again: the first card's close button closes the shown tab; the switcher stays open
        // with the other card, and the other tab is shown.
        assertTrue(ComposeTree.click(root, "Tabs"));
        assertTrue(BrowserRun.idleUntil(() -> drawn() && ComposeTree.texts(root).contains(hostLine(second))));
        assertTrue(ComposeTree.clickInner(root, "Close tab"));
        assertTrue(BrowserRun.idleUntil(() -> activity.getPresenter().tabs.list.size() == 1
                && drawn() && !ComposeTree.texts(root).contains(hostLine(first))));
        assertTrue(ComposeTree.texts(root).contains(hostLine(second)));
        assertEquals(second, activity.getPresenter().tabs.current().url.getValue());
        assertFalse(activity.isFinishing());
    }

    /**
     * Draws the window as the screen would. Compose measures and places new content (the switcher's
     * list rows) when the window draws, and the test's looper runs no draw pass for this window.
     */
    private boolean drawn() {
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The page reports its title, as the WebView does once it has loaded the page. */
    private void title(String title) {
        WebView webView = BrowserRun.webViewUnder(root);
        webView.getWebChromeClient().onReceivedTitle(webView, title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host line of a card: the address without its scheme. */
    private static String hostLine(String url) {
        return url.substring(url.indexOf("://") + 3);
    }

    /** Waits until the shown WebView is the one that loaded url. */
    private boolean shows(String url) throws InterruptedException {
        return BrowserRun.idleUntil(() -> {
            WebView view = BrowserRun.webViewUnder(root);
            return view != null && url.equals(shadowOf(view).getLastLoadedUrl());
        });
    }
}
