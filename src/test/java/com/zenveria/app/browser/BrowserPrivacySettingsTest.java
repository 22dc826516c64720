package com.zenveria.app.browser;

import static com.zenveria.app.ComposeTree.block;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.DefaultBrowserActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppComponents;
import unnamed.BrowserWebViewClient;
import unnamed.ComponentAccess;
import unnamed.HistoryStore;
import unnamed.LocalDatabase;
import unnamed.PrivacyFlagLambda;
import unnamed.PrivacyLambda;
import unnamed.PrivacySection;
import unnamed.PrivacySummaryLoader;
import unnamed.PrivacyTextLambda;
import unnamed.SettingsStore;

/** The privacy page's switches: stored, and the tabs made after a change follow tracking parameters and HTTPS first. */
@RunWith(RobolectricTestRunner.class)
public class BrowserPrivacySettingsTest {

    private static BrowserWebViewClient client(View root) {
        return (BrowserWebViewClient) shadowOf(BrowserRun.webViewUnder(root)).getWebViewClient();
    }

    @Test
    public void switchesAreStoredAndNewTabsFollowTrackingParametersAndHttpsFirst() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            BrowserActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            AppComponents graph = ComponentAccess.applicationComponent(activity);
            PrivacySection privacy = new PrivacySection(graph.createResources(), (LocalDatabase) graph.historyProvider.get(),
                    graph.preferences, graph.application);
            WebView first = BrowserRun.webViewUnder(root);
            assertTrue(client(root).settings.trackingParamsEnabled);
            assertTrue(client(root).settings.httpsUpgradeEnabled);

            assertEquals("Removes tracking parameters such as utm_source from links", block(new PrivacySummaryLoader(privacy, null, (byte) 6)));
            assertEquals(true, block(new PrivacyTextLambda(privacy, null, (byte) 15)));
            block(new PrivacyLambda(privacy, null, (byte) 12), false);
            block(new PrivacyLambda(privacy, null, (byte) 0), false);
            block(new PrivacyLambda(privacy, null, (byte) 5), true);
            assertEquals(false, block(new PrivacyTextLambda(privacy, null, (byte) 15)));
            assertEquals(false, block(new PrivacyTextLambda(privacy, null, (byte) 16)));
            assertEquals(true, block(new PrivacyTextLambda(privacy, null, (byte) 4)));
            assertTrue(activity.getSharedPreferences("privacy", 0).getBoolean("do_not_track", false));

            // A tab made after the change follows it; the shown tab keeps what it was made with.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            assertNotSame(first, BrowserRun.webViewUnder(root));
            assertFalse(client(root).settings.trackingParamsEnabled);
            assertFalse(client(root).settings.httpsUpgradeEnabled);
            assertTrue(((BrowserWebViewClient) shadowOf(first).getWebViewClient()).settings.trackingParamsEnabled);

            // The next start reads the stored switches back.
            SettingsStore next = new SettingsStore(graph.preferences);
            next.restore(activity);
            assertFalse(next.removeTrackingParams.getValue());
            assertFalse(next.httpsUpgrade.getValue());
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }

    @Test
    public void theConfirmedClearHistoryRowEmptiesTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponents graph = ComponentAccess.applicationComponent(app);
        PrivacySection privacy = new PrivacySection(graph.createResources(), (LocalDatabase) graph.historyProvider.get(),
                graph.preferences, graph.application);
        HistoryStore history = (HistoryStore) graph.vpnProvider.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> history.record("A page", "https://a.example/", c));
        assertEquals(1, DatabaseUtils.queryNumEntries(history.database(), "history"));

        block(new PrivacyFlagLambda(privacy, null, (byte) 0));
        assertEquals(0, DatabaseUtils.queryNumEntries(history.database(), "history"));
    }
}
