package com.zenveria.app.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;

import unnamed.ComponentAccess;
import unnamed.SettingsStore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the browser tests share: a local page server, waiting on the main looper, the tab's WebView. */
final class BrowserRun {

    private BrowserRun() {}

    /** Serves each path as a small HTML page titled with the path, on 127.0.0.1 and a free port. */
    static HttpServer pages() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = ("<html><title>" + path + "</title><body>" + path + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Starts the browser activity on a VIEW intent for the page; returns it once its tab's WebView is there and the bar shows the page. */
    static <T extends BrowserActivity> T open(Class<T> activity, String page) throws InterruptedException {
        T started = Robolectric.buildActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup().get();
        View root = started.getWindow().getDecorView();
        assertTrue(idleUntil(() -> webViewUnder(root) != null && ComposeTree.texts(root).contains(barText(page))));
        return started;
    }

    /** Runs the main looper until the condition holds or about ten seconds have passed (slow machines). */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        return ComposeTree.idleUntil(condition);
    }

    /** What the search bar shows for a page that reports no title: its host, or the hint when it has none. */
    static String barText(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && !host.isEmpty() ? host
                : RuntimeEnvironment.getApplication().getString(com.zenveria.app.global.R.string.search_hint);
    }

    /**
     * Taps the collapsed search bar (showing barText), types text into the search field (the
     * expanded search is a window of its own) and submits it.
     */
    static boolean search(View root, String barText, String text) throws InterruptedException {
        View[] field = new View[1];
        noSuggestionServer(root);
        return ComposeTree.click(root, barText)
                && idleUntil(() -> {
                    for (View window : windows()) {
                        if (ComposeTree.type(window, text)) field[0] = window;
                    }
                    return field[0] != null;
                })
                && ComposeTree.submit(field[0]);
    }

    /** Points the search's suggestion server at a closed port on 127.0.0.1, so a search asks no outside host. */
    static void noSuggestionServer(View root) {
        ((SettingsStore) ComponentAccess.applicationComponent(root.getContext()).tabManagerProvider.get())
                .suggestionServer.setValue("http://127.0.0.1:9/complete/search");
    }

    /** The root views of the process's windows (a popup or dialog is a window of its own). */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown WebView under the view. */
    static WebView webViewUnder(View view) {
        if (view instanceof WebView && view.getVisibility() == View.VISIBLE) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webViewUnder(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the page menu and clicks the item in its popup window. The popup's animation asks
     * for frames without end while the clock stands still, so the looper is stepped task by task
     * (each step moves the clock to the task's time) until the popup is gone.
     */
    static void menu(View root, String item) throws Exception {
        assertTrue(ComposeTree.click(root, "Menu"));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        View popup = null;
        for (int i = 0; i < 200 && popup == null; i++) {
            looper.runOneTask();
            for (View window : BrowserRun.windows()) {
                if (ComposeTree.texts(window).contains(item)) popup = window;
            }
        }
        assertNotNull("no menu item " + item, popup);
        assertTrue(ComposeTree.click(popup, item));
        for (int i = 0; i < 200 && BrowserRun.windows().contains(popup); i++) looper.runOneTask();
        assertFalse("the menu stays open", BrowserRun.windows().contains(popup));
    }

    /** Opens the settings page named by screen (a Kind) in SettingsActivity; returns its window. */
    static View settings(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("screen", screen);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get()
                .getWindow().getDecorView();
    }

    /** The window of the dialog shown after the one given (null: any), once it shows the texts. */
    static View dialog(Dialog after, String... texts) throws InterruptedException {
        assertTrue(ComposeTree.idleUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown != after && shown.isShowing() && ComposeTree.texts(shown.getWindow().getDecorView()).containsAll(List.of(texts));
        }));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row and picks the item in the list it opens. */
    static void choose(View page, String row, String item) throws InterruptedException {
        assertTrue(ComposeTree.shows(page, row));
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(ComposeTree.click(page, row));
        assertTrue(ComposeTree.click(dialog(before, item), item));
    }

    /** Enters text in the text dialog a picked item opened next and presses OK. */
    static void answer(String text) throws InterruptedException {
        View field = dialog(null, "OK");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(ComposeTree.type(field, text));
        assertTrue(ComposeTree.click(field, "OK"));
        assertTrue(ComposeTree.idleUntil(() -> !shown.isShowing()));
    }
}
