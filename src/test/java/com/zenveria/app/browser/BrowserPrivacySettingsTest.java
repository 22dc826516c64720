/*
 * Opens a browser tab, then the PRIVACY settings page, and checks that its switches are written to
 * storage and shape only the tabs made afterwards. The first test flips three switches and checks
 * them on screen and in the "privacy" preferences. A second intent then makes a new tab, whose
 * client and headers follow the change while the first tab keeps its own, and a fresh
 * SettingsStore restored from the app's preferences reads the switches back. The second test
 * records a history row and clears it through the confirmed Clear history dialog.
 */
package com.zenveria.app.browser;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppComponents;
import unnamed.BrowserWebViewClient;
import unnamed.ComponentAccess;
import unnamed.HistoryStore;
import unnamed.SettingsStore;

/** The privacy page as SettingsActivity runs it, its switches: stored, and the tabs made after a change follow tracking parameters and HTTPS first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class BrowserPrivacySettingsTest {

    /**
     * Reads the client of whichever WebView is shown now, so the same call gives the new tab's
     * client after the second intent.
     */
    private static BrowserWebViewClient client(View root) {
        return (BrowserWebViewClient) shadowOf(BrowserRun.webViewUnder(root)).getWebViewClient();
    }

    @Test
    public void switchesAreStoredAndNewTabsFollowTrackingParametersHttpsFirstAndDoNotTrack() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            BrowserActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            // Kept for its preferences, from which a fresh SettingsStore is built at the end.
            AppComponents graph = ComponentAccess.applicationComponent(activity);
            WebView first = BrowserRun.webViewUnder(root);
            // Tracking-parameter removal and HTTPS upgrade are both on before any change.
            assertTrue(client(root).settings.trackingParamsEnabled);
            assertTrue(client(root).settings.httpsUpgradeEnabled);

            View page = BrowserRun.settings("PRIVACY");
            assertTrue(shows(page, "Remove tracking parameters", "Removes tracking parameters such as utm_source from links"));
            // The switch shows its stored value only after loading, so clicking before it reads
            // checked would not be a clean flip.
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "Remove tracking parameters"))));
            assertTrue(ComposeTree.click(page, "Remove tracking parameters"));
            assertTrue(ComposeTree.click(page, "HTTPS first"));
            assertTrue(ComposeTree.click(page, "Do not track"));
            // Each click flips its switch: the first two go from on to off, and Do not track goes
            // from off to on.
            assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "Remove tracking parameters"))
                    && Boolean.FALSE.equals(ComposeTree.checked(page, "HTTPS first")) && Boolean.TRUE.equals(ComposeTree.checked(page, "Do not track"))));
            // Do not track is kept in the "privacy" shared preferences under do_not_track.
            assertTrue(activity.getSharedPreferences("privacy", 0).getBoolean("do_not_track", false));

            // A tab made after the change follows it; the shown tab keeps what it was made with.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            // The new intent opens a new tab, so the shown WebView changes from first.
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            assertNotSame(first, BrowserRun.webViewUnder(root));
            assertFalse(client(root).settings.trackingParamsEnabled);
            assertFalse(client(root).settings.httpsUpgradeEnabled);
            // The first tab's client keeps the settings it was made with, so the change does not
            // reach tabs already open.
            assertTrue(((BrowserWebViewClient) shadowOf(first).getWebViewClient()).settings.trackingParamsEnabled);
            // The new tab's loads carry the header DNT: 1, while the first tab's carry no extra
            // headers.
            assertEquals("1", shadowOf(BrowserRun.webViewUnder(root)).getLastAdditionalHttpHeaders().get("DNT"));
            assertTrue(shadowOf(first).getLastAdditionalHttpHeaders().isEmpty());

            // The next start reads the stored switches back.
            SettingsStore next = new SettingsStore(graph.preferences);
            // restore reads the stored values into the new store, as the next start would.
            next.restore(activity);
            assertFalse(next.removeTrackingParams.getValue());
            assertFalse(next.httpsUpgrade.getValue());
        } finally {
            // Runs queued work before the server stops, whether the test passed or failed.
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }

    @Test
    public void theConfirmedClearHistoryRowEmptiesTheHistory() throws Exception {
        // The provider's object is cast to HistoryStore, the store the Clear history row empties.
        HistoryStore history = (HistoryStore) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).vpnProvider.get();
        // runBlocking waits for the suspending record call, so exactly one row exists before the
        // page opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> history.record("A page", "https://a.example/", c));
        assertEquals(1, DatabaseUtils.queryNumEntries(history.database(), "history"));

        View page = BrowserRun.settings("PRIVACY");
        assertTrue(shows(page, "Clear history"));
        assertTrue(ComposeTree.click(page, "Clear history"));
        View question = BrowserRun.dialog(null, "Delete all browsing history?", "No", "Yes");
        // Showing the question deletes nothing; the row stays until Yes is pressed.
        assertEquals(1, DatabaseUtils.queryNumEntries(history.database(), "history"));
        assertTrue(ComposeTree.click(question, "Yes"));
        // Clearing runs asynchronously, so the row count is polled until it reaches 0.
        assertTrue(ComposeTree.idleUntil(() -> DatabaseUtils.queryNumEntries(history.database(), "history") == 0));
    }
}
