package com.zenveria.app.update;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUpdater;
import unnamed.ComponentAccess;
import unnamed.PermissionUtils;
import unnamed.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h900dp")
public class UpdateActivityTest {
    /**
     * Filled with 7 in serve and sent as two halves of 2000 bytes each.
     */
    private static final byte[] APK = new byte[4000];
    /**
     * A single count: the download test counts it down to release the second half, and stop counts
     * it down in case no test did.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);
    private HttpServer server;
    /**
     * Read on the server's handler thread for each request, so a test must set it before anything
     * calls check().
     */
    private String updateJson;

    /** The update server on this machine: update.json, and the APK sent in two halves. */
    @Before
    public void serve() throws Exception {
        Arrays.fill(APK, (byte) 7);
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when the preference is written.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update.json", exchange -> {
            byte[] body = updateJson.getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, not the length of the string.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/app-2.apk", exchange -> {
            // The full 4000-byte length is declared before any data is sent, but only the first
            // 2000 bytes are written and flushed; the download test expects this to show as
            // "Downloading… 50%".
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK, 0, APK.length / 2);
            exchange.getResponseBody().flush();
            try {
                // If nothing counts the latch down within 20 seconds, await returns false and the
                // second half is sent anyway.
                secondHalf.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared, and still sends
                // the rest of the body.
                Thread.currentThread().interrupt();
            }
            exchange.getResponseBody().write(APK, APK.length / 2, APK.length / 2);
            exchange.close();
        });
        server.start();
        // commit() writes synchronously, so the server's address is stored before any test calls
        // check().
        RuntimeEnvironment.getApplication().getSharedPreferences("updater", Context.MODE_PRIVATE).edit()
                .putString("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/update.json").commit();
        // By default the offered release is not forced.
        release(false);
    }

    @After
    public void stop() {
        // Lets a handler that is still waiting between the two halves finish its response before
        // the server stops.
        secondHalf.countDown();
        server.stop(0);
    }

    private void release(boolean forced) {
        // Offers version 2.0 with versionCode 2 and a relative downloadUrl that names the server's
        // /app-2.apk route; the snooze test expects the same 2 to be stored as snoozed_version.
        updateJson = "{\"version\":\"2.0\",\"versionCode\":2,\"notes\":\"Faster tabs\",\"forced\":" + forced
                + ",\"downloadUrl\":\"app-2.apk\"}";
    }


    private static AppUpdater updater() {
        return (AppUpdater) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).appUpdater.get();
    }

    private static UpdateActivity open(Intent intent) {
        // setup() drives the activity through creation until it is resumed and visible, so its
        // first frame can be inspected.
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    @Test
    public void theCheckFindsTheNewerVersionWhichShowsAndLaterSnoozes() throws Exception {
        // A real request to the local server; a non-null result means the served versionCode 2
        // counts as newer.
        UpdateInfo info = updater().check();
        assertNotNull(info);
        UpdateActivity activity = open(PermissionUtils.updateIntent(RuntimeEnvironment.getApplication(), info, null));
        View root = activity.getWindow().getDecorView();
        // The screen's texts appear only after composition, so the test waits for the headline
        // before it checks the rest.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Version 2.0 is available")));
        assertTrue(ComposeTree.texts(root).containsAll(Arrays.asList("Faster tabs", "Update now", "Later")));

        assertTrue(ComposeTree.click(root, "Later"));
        assertTrue(activity.isFinishing());
        // "Later" stores the offered versionCode, 2, under snoozed_version.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("updater", Context.MODE_PRIVATE).getInt("snoozed_version", 0));
        // The snoozed version is not offered again.
        assertNull(updater().check());
    }

    @Test
    public void confirmDownloadsWithProgressAndAsksToInstallAndTheBrowserOffersIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package manager reports that the app may request package installs, which the
        // install step relies on here.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateActivity activity = open(PermissionUtils.updateIntent(app, updater().check(), null));
        View root = activity.getWindow().getDecorView();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Update now")));

        assertTrue(ComposeTree.click(root, "Update now"));
        // With 2000 of the 4000 bytes received and the rest held back by the latch, the progress
        // stays at 50%.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Downloading… 50%")));
        // Releases the second half so the download can complete.
        secondHalf.countDown();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Version 2.0 is ready to install")));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved APK is expected under updates/, named by its versionCode 2.
        assertEquals("content://com.zenveria.app.global.files/updates/2.apk", install.getData().toString());

        // The next browser start offers the downloaded update.
        DefaultBrowserActivity browser = Robolectric.buildActivity(DefaultBrowserActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in the queue, so it can be checked repeatedly
        // while waiting and then taken with getNextStartedActivity.
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(browser).peekNextStartedActivity();
            return next != null && UpdateActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        Intent offer = shadowOf(browser).getNextStartedActivity();
        // The browser passes the downloaded file's path as the "apk" extra.
        assertTrue(offer.getStringExtra("apk").endsWith("updates/2.apk"));
    }

    @Test
    public void aForcedUpdateHasNoLaterButton() throws Exception {
        // Must run before check() so that the served JSON says forced:true.
        release(true);
        UpdateActivity activity = open(PermissionUtils.updateIntent(RuntimeEnvironment.getApplication(), updater().check(), null));
        View root = activity.getWindow().getDecorView();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("This update is required to keep using the app.")));
        assertFalse(ComposeTree.texts(root).contains("Later"));
    }

    @Test
    public void aCutShortAnswerMakesTheAboutPagesVersionRowTellTheCheckFailed() throws Exception {
        // Ends in the middle of the JSON, so the response cannot be parsed and the check fails.
        updateJson = "{\"version\":\"1.3.0\",\"versionCode\":";
        Intent about = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("screen", "ABOUT");
        View root = Robolectric.buildActivity(SettingsActivity.class, about).setup().get().getWindow().getDecorView();
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Version")));
        // Clicking the About screen's Version row starts an update check against this answer.
        assertTrue(ComposeTree.click(root, "Version"));
        assertTrue(idleUntil(() -> "Could not check for updates".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aMissingOrUnparsableUpdateFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // A malformed "update" extra and a missing one both make the activity finish as soon as it
        // is set up.
        assertTrue(open(new Intent(app, UpdateActivity.class).putExtra("update", "{not json")).isFinishing());
        assertTrue(open(new Intent(app, UpdateActivity.class)).isFinishing());
    }
}
