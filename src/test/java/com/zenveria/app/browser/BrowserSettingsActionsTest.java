/*
 * Opens the default browser activity on a page from a local HTTP server and waits until a WebView
 * is in the window. It then dispatches two presenter actions and checks what each one does. The
 * first test checks the component class and the "screen" extra of the started settings activity.
 * The second reads the ad-blocking flag through the application component's store, turns it off
 * and waits for the flag to drop. It then builds a second store over the same preferences to show
 * that the value was written.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.DefaultBrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ComponentAccess;
import unnamed.OpenPasswords;
import unnamed.SetAdBlocking;
import unnamed.SettingsStore;

/** The presenter's actions that lead to the settings: the passwords page, and the ad blocker turned off as the settings' switch does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserSettingsActionsTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // Drains the tasks the activity queued while the server can still answer them.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    private BrowserActivity open() throws Exception {
        // The server is created here rather than in a @Before method, so stopServer needs every
        // test to call open() first.
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup().get();
        // The assertion fails if idleUntil gives up before a WebView appears under the decor view.
        assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(activity.getWindow().getDecorView()) != null));
        return activity;
    }

    @Test
    public void openPasswordsOpensTheSettingsPasswordsPage() throws Exception {
        BrowserActivity activity = open();
        activity.getPresenter().dispatch(OpenPasswords.INSTANCE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenveria.app.settings.activity.SettingsActivity", started.getComponent().getClassName());
        assertEquals("PASSWORDS", started.getStringExtra("screen"));
    }

    @Test
    public void setAdBlockingTurnsTheBlockerOffAsTheSettingsSwitchDoes() throws Exception {
        BrowserActivity activity = open();
        // The object from tabManagerProvider is cast to SettingsStore. The next assertion fixes
        // the precondition that ad blocking starts on, so the later change can be seen.
        SettingsStore store = (SettingsStore) ComponentAccess.applicationComponent(activity).tabManagerProvider.get();
        assertTrue(store.adBlocking.getValue());
        activity.getPresenter().dispatch(new SetAdBlocking(false));
        // The flag changes after dispatch returns, so the test waits for it.
        assertTrue(BrowserRun.idleUntil(() -> !store.adBlocking.getValue()));
        // Stored: the next start reads it back.
        SettingsStore next = new SettingsStore(ComponentAccess.applicationComponent(activity).preferences);
        // The fresh store holds nothing of the first one in memory, so only what restore reads
        // back from the preferences can make the flag false.
        next.restore(activity.getApplication());
        assertFalse(next.adBlocking.getValue());
    }
}
