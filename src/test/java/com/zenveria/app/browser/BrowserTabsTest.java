/*
 * Starts the browser through a Robolectric activity controller on pages from a local server, then
 * checks opening, switching and closing tabs from the menu and from hardware-key shortcuts sent to
 * onKeyUp. shows() waits until the window's WebView last loaded a URL and the address bar's
 * Compose text shows it, so each step is checked in both the view tree and the UI. tabCount reads
 * the presenter's tab list directly. addressFocused walks every window and, at a Compose root, its
 * unmerged semantics tree, looking for a node that is editable and focused.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.BrowserPresenter;

/** New, switch and close tabs from the screen's menu and with the keyboard shortcuts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserTabsTest {

    private HttpServer server;
    private ActivityController<DefaultBrowserActivity> controller;
    private DefaultBrowserActivity activity;
    private View root;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, stopped again in stopServer.
        server = BrowserRun.pages();
    }

    @After
    public void stopServer() {
        // Runs what is queued: a dropped Compose dispatch would stall the next test's composition.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    @Test
    public void menuAndCtrlTOpenATabAndCtrlWClosesTheShownOneIntoItsNeighbourUntilTheWindowCloses() throws Exception {
        String first = start("/first");
        WebView firstView = BrowserRun.webViewUnder(root);

        // "New tab" shows the home URL in a second WebView, distinct from the first page's view.
        menu("New tab");
        assertTrue(shows(BrowserPresenter.HOME_URL));
        WebView newView = BrowserRun.webViewUnder(root);
        assertNotSame(firstView, newView);
        assertEquals(2, tabCount());

        // Ctrl+W closes the shown new tab and shows its neighbour. assertSame checks that the same
        // WebView object comes back, not a reloaded one.
        key(KeyEvent.KEYCODE_W, KeyEvent.META_CTRL_ON);
        assertTrue(shows(first));
        assertSame(firstView, BrowserRun.webViewUnder(root));
        // The closed tab's page is destroyed and gone from the window.
        assertTrue(shadowOf(newView).wasDestroyCalled());
        assertNull(newView.getParent());
        assertEquals(1, tabCount());

        // Ctrl+T adds a tab exactly as the menu item does, so the count returns to 2.
        key(KeyEvent.KEYCODE_T, KeyEvent.META_CTRL_ON);
        assertTrue(shows(BrowserPresenter.HOME_URL));
        assertNotSame(firstView, BrowserRun.webViewUnder(root));
        assertEquals(2, tabCount());

        key(KeyEvent.KEYCODE_W, KeyEvent.META_CTRL_ON);
        assertTrue(shows(first));
        assertEquals(1, tabCount());
        // With one tab left the window stays open.
        assertFalse(activity.isFinishing());

        // Closing the last tab leaves 0 tabs and finishes the activity.
        key(KeyEvent.KEYCODE_W, KeyEvent.META_CTRL_ON);
        assertEquals(0, tabCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ctrlTabAltDigitsAndCtrlShiftTabShowTheChosenTab() throws Exception {
        // This becomes tab 1, so tab n below always loads the path "/n".
        start("/1");
        // Tabs 2 to 8 come as VIEW intents, each in a tab of its own.
        for (int i = 2; i <= 8; i++) {
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(server, "/" + i))));
            assertTrue(shows(BrowserRun.url(server, "/" + i)));
        }
        assertEquals(8, tabCount());

        // Alt+digit selects by position: Alt+7 shows the seventh tab, "/7", and Alt+1 shows the
        // first.
        key(KeyEvent.KEYCODE_7, KeyEvent.META_ALT_ON);
        assertTrue(shows(BrowserRun.url(server, "/7")));
        key(KeyEvent.KEYCODE_1, KeyEvent.META_ALT_ON);
        assertTrue(shows(BrowserRun.url(server, "/1")));
        // Alt+0 is the tenth tab, which does not exist: the shown tab stays.
        key(KeyEvent.KEYCODE_0, KeyEvent.META_ALT_ON);
        assertTrue(shows(BrowserRun.url(server, "/1")));
        // Backwards from the first tab wraps to the last, forwards from the last to the first.
        key(KeyEvent.KEYCODE_TAB, KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON);
        assertTrue(shows(BrowserRun.url(server, "/8")));
        // Ctrl+Tab moves forward: from "/8" it wraps to "/1", then goes on to "/2".
        key(KeyEvent.KEYCODE_TAB, KeyEvent.META_CTRL_ON);
        assertTrue(shows(BrowserRun.url(server, "/1")));
        key(KeyEvent.KEYCODE_TAB, KeyEvent.META_CTRL_ON);
        assertTrue(shows(BrowserRun.url(server, "/2")));
    }

    @Test
    public void searchKeyPutsTheCursorIntoTheAddressField() throws Exception {
        start("/first");
        // The field starts unfocused, so focus found later can only come from the search key.
        assertFalse(addressFocused());
        key(KeyEvent.KEYCODE_SEARCH, 0);
        assertTrue(BrowserRun.idleUntil(this::addressFocused));
    }

    /** Whether the search field (in the expanded search's window) has the focus. */
    private boolean addressFocused() {
        try {
            for (View window : BrowserRun.windows()) {
                // The search field can sit in a window of its own, so every window is searched,
                // not just the activity's.
                if (focusedField(window)) return true;
            }
            return false;
        } catch (Exception e) {
            // Any exception from BrowserRun.windows() becomes an AssertionError, so this method
            // declares none.
            throw new AssertionError(e);
        }
    }

    private static boolean focusedField(View view) {
        // At a Compose host view the search switches from child views to the semantics tree.
        if (view instanceof ViewRootForTest) {
            return focusedField(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (focusedField(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static boolean focusedField(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        // A node matches only if it has EditableText and its Focused value is TRUE. getOrNull
        // returns null when Focused is absent, and the equals check treats that as false.
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())
                && Boolean.TRUE.equals(SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getFocused()))) {
            return true;
        }
        // Depth-first search that stops at the first matching node.
        for (SemanticsNode child : node.getChildren()) {
            if (focusedField(child)) return true;
        }
        return false;
    }

    /** Starts the browser on a VIEW intent for the page at path; returns its URL once shown. */
    private String start(String path) throws Exception {
        String url = BrowserRun.url(server, path);
        // setup() takes the activity through its start-up lifecycle to a resumed, visible window
        // before the URL is checked.
        controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        activity = controller.get();
        root = activity.getWindow().getDecorView();
        assertTrue(shows(url));
        return url;
    }

    private void menu(String item) throws Exception {
        BrowserRun.menu(root, item);
    }

    /** Presses and releases a key with the modifiers, as a hardware keyboard does. */
    private void key(int code, int meta) {
        // Only the key-up event is delivered, with modifiers given by meta. onKeyUp must report
        // the key as handled, or the assertion fails.
        assertTrue(activity.onKeyUp(code, new KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta)));
    }

    /** Waits until the address field shows url and the shown WebView is the one that loaded it. */
    private boolean shows(String url) throws InterruptedException {
        return BrowserRun.idleUntil(() -> {
            WebView view = BrowserRun.webViewUnder(root);
            // Both the WebView's last loaded URL and the address bar's text must match; either
            // alone could come from a tab that is not shown.
            return view != null && url.equals(shadowOf(view).getLastLoadedUrl())
                    && ComposeTree.texts(root).contains(BrowserRun.barText(url));
        });
    }

    private int tabCount() {
        // Counts tabs in the presenter's list, not in the UI.
        return activity.getPresenter().tabs.list.size();
    }
}
