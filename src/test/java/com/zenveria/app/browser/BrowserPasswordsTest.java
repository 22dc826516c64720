/*
 * Opens a tab on the test server's login page and drives its PasswordBridge with the messages the
 * page's password script would post, then checks passwords.json, the passwords screen and the
 * replies. AndroidKeyStoreStandIn.install() runs before the activity is built. The order matters:
 * a submit must be stored before the ready message can get the sign-in back. Before the last
 * submit, the test overwrites passwords.json with offerToSave false. Replies collects what the app
 * posts back to the script.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.PasswordBridge;

/**
 * The page's password script as the tab's bridge hears it: a submitted sign-in is kept encrypted in passwords.json
 * and listed on the passwords page, the site's next page gets it filled in, and with the offer to save off nothing is kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1600dp")
public class BrowserPasswordsTest {

    /** The page's reply channel: what the app posts back to the script. */
    static class Replies extends JavaScriptReplyProxy {
        /**
         * Holds messages in arrival order, with byte messages decoded as UTF-8 so both overloads
         * compare as strings.
         */
        final List<String> posted = new ArrayList<>();

        @Override
        public void postMessage(String message) {
            posted.add(message);
        }

        @Override
        public void postMessage(byte[] message) {
            posted.add(new String(message, StandardCharsets.UTF_8));
        }
    }

    private HttpServer server;

    @After
    public void stopServer() {
        // Runs queued main-looper tasks before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    private static String stored(File file) throws Exception {
        // A missing file reads as empty, so polls made before the first write just fail their
        // check.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void aSubmittedSignInIsStoredListedAndFilledIn() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/login.html");
        // The server root, passed as the origin of every message; the passwords screen is expected
        // to list this same string.
        Uri origin = Uri.parse(BrowserRun.url(server, ""));
        BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null));
        // The bridge is taken from the current tab's controller, which belongs to the login page
        // just opened.
        PasswordBridge bridge = activity.getPresenter().tabs.current().controller.getPasswordBridge();
        File file = new File(activity.getFilesDir(), "passwords.json");

        Replies replies = new Replies();
        bridge.onMessage(new WebMessageCompat("{\"type\":\"submit\",\"username\":\"ann\",\"password\":\"s3cret-pw\"}"), origin, true, replies);
        assertTrue(BrowserRun.idleUntil(() -> {
            try {
                return stored(file).contains("\"username\":\"ann\"");
            } catch (Exception e) {
                return false;
            }
        }));
        // The username is readable in the file, but the password text must not appear.
        assertFalse("kept in plain text", stored(file).contains("s3cret-pw"));

        // The screen extra opens SettingsActivity directly at its PASSWORDS page.
        View settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(activity, SettingsActivity.class).putExtra("screen", "PASSWORDS")).setup().get().getWindow().getDecorView();
        assertTrue(ComposeTree.texts(settings).toString(),
                ComposeTree.idleUntil(() -> ComposeTree.texts(settings).containsAll(List.of(origin.toString(), "ann"))));

        // The site's page is ready: the script gets the saved sign-in.
        Replies next = new Replies();
        bridge.onMessage(new WebMessageCompat("{\"type\":\"ready\"}"), origin, true, next);
        // On ready, the saved sign-in is posted back as a username and password object, decrypted.
        assertTrue(next.posted.toString(), BrowserRun.idleUntil(() -> next.posted.contains("{\"username\":\"ann\",\"password\":\"s3cret-pw\"}")));

        // With the offer to save off, another sign-in is not kept.
        Files.write(file.toPath(), "{\"offerToSave\":false}".getBytes(StandardCharsets.UTF_8));
        // The file written above holds only offerToSave false, so any "bob" found afterwards could
        // only come from this submit.
        bridge.onMessage(new WebMessageCompat("{\"type\":\"submit\",\"username\":\"bob\",\"password\":\"pw2\"}"), origin, true, new Replies());
        int[] steps = {0};
        // There is no change to wait for, so the looper is stepped a fixed 21 times and the result
        // is ignored.
        BrowserRun.idleUntil(() -> ++steps[0] > 20);
        assertFalse(stored(file), stored(file).contains("bob"));
    }
}
