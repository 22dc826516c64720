package com.zenveria.app.browser;

import static com.zenveria.app.ComposeTree.block;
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
import com.zenveria.app.DefaultBrowserActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppComponents;
import unnamed.BookmarkMessenger;
import unnamed.BrowserWebViewClient;
import unnamed.ChoiceListModel;
import unnamed.ComponentAccess;
import unnamed.EncodingSource;
import unnamed.LocalDatabase;
import unnamed.RenderingSource;
import unnamed.SettingsStore;
import unnamed.WindowSource;
import unnamed.WindowValueLambda;

/** The advanced page's rows: the text encoding, new windows and "open links in apps" reach new tabs, the cookies switch the cookie manager. */
@RunWith(RobolectricTestRunner.class)
public class BrowserAdvancedSettingsTest {

    @Test
    public void encodingAndAppLinksReachNewTabsAndCookiesTheCookieManager() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            BrowserActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            AppComponents graph = ComponentAccess.applicationComponent(activity);
            BookmarkMessenger advanced = new BookmarkMessenger(graph.createResources(), (LocalDatabase) graph.historyProvider.get());
            WebView first = BrowserRun.webViewUnder(root);
            assertEquals("UTF-8", first.getSettings().getDefaultTextEncodingName());
            assertTrue(first.getSettings().supportMultipleWindows());
            assertEquals(true, block(new WindowValueLambda(advanced, null, (byte) 0)));

            // The encoding list; GBK picked
            ChoiceListModel encodings = unnamed.AdvancedRowsKt.advancedChoice(advanced, 0);
            assertEquals(0, encodings.getSelected());
            int gbk = 1;
            assertEquals("GBK", encodings.getItems().get(gbk).getLabel());
            block(new EncodingSource(advanced, null, (byte) 0), gbk);
            assertEquals("GBK", block(new WindowValueLambda(advanced, null, (byte) 2)));
            // Open links in apps and cookies off
            block(new WindowSource(advanced, null, (byte) 0), false);
            block(new WindowSource(advanced, null, (byte) 3), false);
            block(new WindowSource(advanced, null, (byte) 2), false);
            assertEquals(false, block(new WindowValueLambda(advanced, null, (byte) 0)));
            assertEquals(false, block(new WindowValueLambda(advanced, null, (byte) 6)));
            assertFalse(CookieManager.getInstance().acceptCookie());
            // The rendering mode: its list, the pick stored
            ChoiceListModel modes = (ChoiceListModel) block(new RenderingSource(advanced, null, (byte) 0));
            assertEquals("Grayscale", modes.getItems().get(2).getLabel());
            block(new EncodingSource(advanced, null, (byte) 1), 2);
            assertEquals("Grayscale", block(new WindowValueLambda(advanced, null, (byte) 3)));

            // A tab made after the change follows it
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            WebView second = BrowserRun.webViewUnder(root);
            assertEquals("GBK", second.getSettings().getDefaultTextEncodingName());
            assertFalse(((BrowserWebViewClient) shadowOf(second).getWebViewClient()).settings.externalLinksEnabled);
            assertFalse(second.getSettings().supportMultipleWindows());

            // The next start reads them back
            CookieManager.getInstance().setAcceptCookie(true);
            SettingsStore next = new SettingsStore(graph.preferences);
            next.restore(activity);
            assertEquals("GBK", next.textEncoding.getValue());
            assertFalse(next.openExternalLinks.getValue());
            assertFalse(next.newWindows.getValue());
            assertFalse(CookieManager.getInstance().acceptCookie());
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }
}
