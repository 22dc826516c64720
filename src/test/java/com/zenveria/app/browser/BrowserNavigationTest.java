/*
 * Drives a Robolectric-built DefaultBrowserActivity through address entry, engine search, edge
 * swipes, the back key, pull-to-refresh, the stored home page, the local-file home prompt and
 * session restore. Most tests serve pages from a local HttpServer made by BrowserRun.pages and
 * wait with BrowserRun.idleUntil until a WebView sits under the window's decor view. They then
 * check what the shadow WebView recorded, such as its last loaded URL and its goBack, goForward
 * and reload counts, along with the address-bar text read through ComposeTree. The shadow does not
 * report page loads to the activity, so after each simulated navigation the load helper replays
 * the client callbacks a real WebView would send.
 */
package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;

import java.lang.reflect.Field;

import kotlinx.coroutines.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ComponentAccess;
import unnamed.EdgeSwipeLayout;
import unnamed.KeyShortcut;
import unnamed.NavigationAction;
import unnamed.SearchEngine;
import unnamed.SearchEngineItem;
import unnamed.SettingsStore;
import unnamed.TabSessionStore;

/**
 * Native graphics mode lays views out with real sizes, and the swipe and pull gestures below place
 * their fingers from getWidth and getHeight.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserNavigationTest {

    @Test
    public void submittedAddressLoadsInTheTabAndWordsSearchWithTheChosenEngine() throws Exception {
        // The server is stopped in the finally block, so it stops even when an assertion fails.
        HttpServer server = BrowserRun.pages();
        try {
            // An ACTION_VIEW intent opens the window on the first page, and the WebView appears
            // only once the tab's view is attached, which is why the test waits for it.
            BrowserActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(server, "/first.html"))));
            View root = activity.getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            WebView webView = BrowserRun.webViewUnder(root);

            String second = BrowserRun.url(server, "/second.html");
            // BrowserRun.search gets the bar's current text and the new input, and the test needs
            // it to report true.
            assertTrue(BrowserRun.search(root, BrowserRun.barText(second), second));
            BrowserRun.idleUntil(() -> second.equals(shadowOf(webView).getLastLoadedUrl()));
            assertEquals(second, shadowOf(webView).getLastLoadedUrl());
            // The message argument prints every text on screen, so a failing check shows what the
            // bar held instead.
            assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains(BrowserRun.barText(second)));

            // The user's engine (the settings' choice) searches the words.
            SettingsStore settings = (SettingsStore) ComponentAccess.applicationComponent(activity)
                    .tabManagerProvider.get();
            // The engine's template holds %s, where the typed words go.
            settings.searchEngines.select(new SearchEngineItem.SearchEngineDefault("Local", new SearchEngine("Local", BrowserRun.url(server, "/search?q=%s"))));
            // Worked example: "hello world" fills %s as hello%20world, which gives
            // server/search?q=hello%20world.
            String search = BrowserRun.url(server, "/search?q=hello%20world");
            assertTrue(BrowserRun.search(root, BrowserRun.barText(second), "hello world"));
            BrowserRun.idleUntil(() -> search.equals(shadowOf(webView).getLastLoadedUrl()));
            assertEquals(search, shadowOf(webView).getLastLoadedUrl());
            // After a search, the bar shows the search URL's text and not the typed words.
            assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains(BrowserRun.barText(search)));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backKeyEdgeSwipeAndPullToRefreshMoveInTheTab() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            String first = BrowserRun.url(server, "/first.html");
            BrowserActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse(first)));
            View root = activity.getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            WebView webView = BrowserRun.webViewUnder(root);
            ShadowWebView shadow = shadowOf(webView);

            // The page follows a link: the WebView keeps both pages and tells its client.
            String second = BrowserRun.url(server, "/second.html");
            // Pushing both entries gives the shadow a back entry for the swipe and the back key to
            // act on.
            shadow.pushEntryToHistory(first);
            shadow.pushEntryToHistory(second);
            // Replaying the callbacks for the second page puts it in the bar, which the next wait
            // checks.
            load(webView, second);
            BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains(BrowserRun.barText(second)));

            // A swipe from the left edge goes back, one from the right edge forward.
            EdgeSwipeLayout edge = find(root, EdgeSwipeLayout.class);
            // The finger lands 2 pixels from the left edge and moves right.
            swipe(edge, 2, 1);
            BrowserRun.idleUntil(() -> shadow.getGoBackInvocations() == 1);
            assertEquals(1, shadow.getGoBackInvocations());
            // goBack only counts the call on the shadow, so the test replays the first page's load
            // itself to keep the tab's state in step.
            load(webView, first);
            // Mirrors the back swipe: the finger starts 2 pixels inside the right edge and moves
            // left.
            swipe(edge, edge.getWidth() - 2, -1);
            BrowserRun.idleUntil(() -> shadow.getGoForwardInvocations() == 1);
            assertEquals(1, shadow.getGoForwardInvocations());
            load(webView, second);

            // The back key goes back in the tab, and the window stays.
            activity.getOnBackPressedDispatcher().onBackPressed();
            // The count reaches 2 because the edge swipe already made one goBack call.
            BrowserRun.idleUntil(() -> shadow.getGoBackInvocations() == 2);
            assertEquals(2, shadow.getGoBackInvocations());
            // The back press is used up by the tab's history and does not close the activity.
            assertFalse(activity.isFinishing());

            SwipeRefreshLayout refresh = find(root, SwipeRefreshLayout.class);
            // Pulling from a quarter of the height down by 300dp should start the spinner.
            pull(refresh);
            assertTrue(refresh.isRefreshing());
            // The spinner's settle animation, whose end calls the layout's listener, does not run
            // under Robolectric: the test makes that call.
            listenerOf(refresh).onRefresh();
            BrowserRun.idleUntil(() -> shadow.getReloadInvocations() == 1);
            assertEquals(1, shadow.getReloadInvocations());
            // The spinner ends once the page has loaded again.
            load(webView, second);
            assertFalse(refresh.isRefreshing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void openHomeAndANewTabShowTheStoredHomePage() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            String home = BrowserRun.url(server, "/home.html");
            // The settings' home choice (navigatorHelper) names an address of the user's.
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .edit().putString("home_page", home).commit();
            BrowserActivity activity = start(new Intent("com.zenveria.app.action.OPEN_HOME"));
            View root = activity.getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null && ComposeTree.texts(root).contains(BrowserRun.barText(home)));
            WebView webView = BrowserRun.webViewUnder(root);
            assertEquals(home, shadowOf(webView).getLastLoadedUrl());
            // Opening home gives exactly one tab, so a second one can only come from the shortcut
            // below.
            assertEquals(1, activity.getPresenter().tabs.list.size());
            assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains(BrowserRun.barText(home)));

            // A new tab opens the same home page.
            activity.getPresenter().dispatch(new NavigationAction(KeyShortcut.CTRL_T));
            assertEquals(2, activity.getPresenter().tabs.list.size());
            // The current tab is the new one, and its url state already holds the home address.
            assertEquals(home, activity.getPresenter().tabs.current().url.getValue());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aHomePageOnALocalFileAsksBeforeItOpens() throws Exception {
        // A file URL on shared storage as the home page leads to a confirmation dialog rather than
        // a direct load.
        String file = "file:///sdcard/notes.html";
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("home_page", file).commit();
        BrowserActivity activity = start(new Intent("com.zenveria.app.action.OPEN_HOME"));
        View root = activity.getWindow().getDecorView();
        // The test fails if no AlertDialog shows while the looper idles.
        assertTrue(BrowserRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message view must show the blocked-local warning text.
        assertEquals(activity.getString(R.string.message_blocked_local),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // Accepting the warning lets the file URL load into the tab's WebView.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null
                && file.equals(shadowOf(BrowserRun.webViewUnder(root)).getLastLoadedUrl()));
        assertEquals(file, shadowOf(BrowserRun.webViewUnder(root)).getLastLoadedUrl());

        // A new tab asks again; Cancel shows the default home page instead.
        activity.getPresenter().dispatch(new NavigationAction(KeyShortcut.CTRL_T));
        // The wait is for a dialog other than the first, so the dismissed warning is not mistaken
        // for the new prompt.
        assertTrue(BrowserRun.idleUntil(() -> ShadowDialog.getLatestDialog() != warning));
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The new tab's controller hands out its WebView through a Deferred that completes once
        // the view exists.
        Deferred<WebView> secondView = activity.getPresenter().tabs.current().controller.getWebViewReady();
        // isCompleted is checked first because getCompleted throws while the Deferred is still
        // pending.
        BrowserRun.idleUntil(() -> secondView.isCompleted() && "about:home".equals(shadowOf(secondView.getCompleted()).getLastLoadedUrl()));
        assertEquals("about:home", shadowOf(secondView.getCompleted()).getLastLoadedUrl());
        // After Cancel the prompt is gone and the tab shows about:home.
        assertFalse(second.isShowing());
    }

    @Test
    public void aWindowStartedWithoutAnAddressGetsTheLastSessionsTabWithItsHistory() throws Exception {
        HttpServer server = BrowserRun.pages();
        try {
            String first = BrowserRun.url(server, "/first.html");
            String second = BrowserRun.url(server, "/second.html");
            // The controller is kept, rather than going through start, so the test can pause and
            // stop this window.
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(first))).setup();
            View root = controller.get().getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            WebView webView = BrowserRun.webViewUnder(root);
            shadowOf(webView).pushEntryToHistory(first);
            shadowOf(webView).pushEntryToHistory(second);
            load(webView, second);
            // Pausing and stopping the first window makes it save its tab into the session store,
            // which the next check waits for.
            controller.pause().stop();
            TabSessionStore store = controller.get().getPresenter().sessionStore;
            assertTrue(BrowserRun.idleUntil(() -> store.loadStates().size() == 1));

            // An empty intent carries no address, so the new window has only the saved session to
            // show.
            BrowserActivity next = start(new Intent());
            View nextRoot = next.getWindow().getDecorView();
            // canGoBack on the new WebView shows the restored tab kept its history, not just its
            // URL.
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(nextRoot) != null && BrowserRun.webViewUnder(nextRoot).canGoBack()));
            assertEquals(second, next.getPresenter().tabs.current().url.getValue());
        } finally {
            // Work still queued on the main looper runs before the server stops.
            shadowOf(Looper.getMainLooper()).idle();
            server.stop(0);
        }
    }

    private static BrowserActivity start(Intent intent) {
        // setup() runs create, start, resume and the first layout, so the returned activity has
        // its views attached.
        return Robolectric.buildActivity(DefaultBrowserActivity.class, intent).setup().get();
    }

    /** What a WebView tells its client when it has shown a page of its history. */
    private static void load(WebView webView, String url) {
        webView.getWebViewClient().onPageStarted(webView, url, null);
        // Idling between the two callbacks lets work posted from onPageStarted run before
        // onPageFinished arrives.
        shadowOf(Looper.getMainLooper()).idle();
        webView.getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger from x moving 200dp in direction (1 right, -1 left). */
    private static void swipe(View view, float x, int direction) {
        // The down, move and up events share one down time, t, so the view treats them as a single
        // gesture.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // Worked example: at density 1 with direction 1, the moves land at x+50 and x+100, and the
        // up event at x+200, which is 200dp in all.
        float step = 100 * view.getResources().getDisplayMetrics().density * direction;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + step / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + step, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + 2 * step, y, 0));
    }

    /** A finger pulling down 300dp from a quarter of the view's height. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 4f;
        // Worked example: at density 1 with a height of 800, the finger goes down at y=200, moves
        // to 300, 400 and 500, and lifts at 500.
        float step = 100 * view.getResources().getDisplayMetrics().density;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + 3 * step, 0));
    }

    /**
     * The layout exposes no getter for its refresh listener, so the private mListener field is
     * read by reflection; if the field is renamed, getDeclaredField throws NoSuchFieldException.
     */
    private static SwipeRefreshLayout.OnRefreshListener listenerOf(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    /**
     * Searches depth-first and returns the first match in pre-order, the view itself included, or
     * null if none of the tree matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
