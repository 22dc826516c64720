/*
 * One activity drives the whole run. It checks the first WebView's defaults, changes rows on the
 * advanced page, and then sends a second VIEW intent so that a tab is created after the changes.
 * Next it turns "Restore tabs" off, stops the activity once two tabs are saved, and starts a fresh
 * window without an intent. Finally it builds a new SettingsStore over the same preferences. The
 * steps depend on this order: the second tab must come after the changes, and the fresh window
 * must start only after the session store holds two tabs.
 */
package com.zenveria.app.browser;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppComponents;
import unnamed.BrowserWebViewClient;
import unnamed.BrowserPresenter;
import unnamed.ComponentAccess;
import unnamed.SettingsStore;

/** The advanced page's rows as SettingsActivity runs them: the text encoding, new windows and "open links in apps" reach new tabs, the cookies switch the cookie manager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class BrowserAdvancedSettingsTest {

    @Test
    public void encodingAndAppLinksReachNewTabsCookiesTheCookieManagerAndRestoreTabsTheNextWindow() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            BrowserActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            // Kept so the stored preferences can be read back after the activity has stopped.
            AppComponents graph = ComponentAccess.applicationComponent(activity);
            WebView first = BrowserRun.webViewUnder(root);
            // These are the values before any row is touched: UTF-8 and multiple windows on.
            assertEquals("UTF-8", first.getSettings().getDefaultTextEncodingName());
            assertTrue(first.getSettings().supportMultipleWindows());
            View page = BrowserRun.settings("ADVANCED");
            assertTrue(shows(page, "Open links in apps", "Text encoding", "UTF-8"));
            // checked returns null while a row is absent or not yet composed, so comparing with
            // Boolean.TRUE keeps idling until the switch is really on.
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "Open links in apps"))));

            // The encoding list; GBK picked
            assertTrue(ComposeTree.click(page, "Text encoding"));
            // The encoding list is a dialog of its own, found by the texts it shows.
            View encodings = BrowserRun.dialog(null, "UTF-8", "GBK");
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(encodings, "UTF-8"))));
            // GBK is expected as the third text in the dialog, so reordering the list breaks this
            // index.
            assertEquals("GBK", ComposeTree.texts(encodings).get(2));
            assertTrue(ComposeTree.click(encodings, "GBK"));
            assertTrue(shows(page, "GBK"));
            // Open links in apps, new tabs and cookies off
            assertTrue(ComposeTree.click(page, "Open links in apps"));
            // Turning new tabs off shows up later as supportMultipleWindows false on the second
            // WebView, not on this page.
            assertTrue(ComposeTree.click(page, "Open links in new tabs"));
            assertTrue(ComposeTree.click(page, "Cookies"));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "Open links in apps"))
                    && Boolean.FALSE.equals(ComposeTree.checked(page, "Cookies"))));
            // The cookies switch acts on the process-wide CookieManager at once; it does not wait
            // for a new tab.
            assertFalse(CookieManager.getInstance().acceptCookie());
            // The rendering mode: its list, the pick stored
            assertTrue(ComposeTree.click(page, "Rendering mode"));
            View modes = BrowserRun.dialog(null, "Grayscale");
            // Grayscale is expected as the fourth text in the modes dialog.
            assertEquals("Grayscale", ComposeTree.texts(modes).get(3));
            assertTrue(ComposeTree.click(modes, "Grayscale"));
            assertTrue(shows(page, "Grayscale"));

            // A tab made after the change follows it
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            // The new VIEW intent opens a tab whose WebView replaces the first one under root, and
            // the reference comparison waits for that swap.
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            WebView second = BrowserRun.webViewUnder(root);
            assertEquals("GBK", second.getSettings().getDefaultTextEncodingName());
            assertFalse(((BrowserWebViewClient) shadowOf(second).getWebViewClient()).settings.externalLinksEnabled);
            assertFalse(second.getSettings().supportMultipleWindows());

            // Restore tabs off: a window started without an address opens the home page, not the saved tabs.
            assertTrue(ComposeTree.click(page, "Restore tabs"));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "Restore tabs"))));
            // Pausing and stopping saves the session; the wait below holds until both tabs, a.html
            // and b.html, are stored.
            controller.pause().stop();
            assertTrue(BrowserRun.idleUntil(() -> activity.getPresenter().sessionStore.load().size() == 2));
            // Built with no intent, so with restore off it must open a single tab at HOME_URL even
            // though two tabs are saved.
            BrowserActivity fresh = Robolectric.buildActivity(DefaultBrowserActivity.class).setup().get();
            assertTrue(BrowserRun.idleUntil(() -> fresh.getPresenter().tabs.list.size() == 1));
            assertEquals(BrowserPresenter.HOME_URL, fresh.getPresenter().tabs.current().url.getValue());

            // The next start reads them back
            CookieManager.getInstance().setAcceptCookie(true);
            SettingsStore next = new SettingsStore(graph.preferences);
            next.restore(activity);
            assertEquals("GBK", next.textEncoding.getValue());
            assertFalse(next.openExternalLinks.getValue());
            assertFalse(next.newWindows.getValue());
            assertFalse(CookieManager.getInstance().acceptCookie());
        } finally {
            // Runs what is still queued on the main looper before the page server stops.
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }
}
