/*
 * Exercises the user-script manager and the browser together under Robolectric, with scripts
 * served by a local HttpServer. Any path ending in .user.js returns the current served script, or
 * a body with no metadata for paths containing "plain"; every other path returns a small HTML
 * page. Robolectric runs no JavaScript, so the ScriptsWebView shadow records each script the app
 * evaluates, and runAt evaluates injected code in Rhino to read the resulting title. Activities
 * opened through start are kept and destroyed in stop. click searches every window of the process,
 * found by reflection, so menus and dialogs can be driven as well as the main screen. The script
 * store under the files directory carries installs from one step of a test to the next.
 */
package com.zenveria.app.userscript;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.userscript.manager.UserScriptsActivity;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.BrowserWebViewClient;
import unnamed.InstallingState;
import unnamed.ScriptMatch;
import unnamed.UpdateAvailable;
import unnamed.UserScriptsBridge;

/** The user-script screen's jobs, with the scripts served by a local server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = UserScriptsActivityTest.ScriptsWebView.class)
public class UserScriptsActivityTest {

    /** Keeps every script the app runs in a WebView (Robolectric runs no JavaScript). */
    @Implements(WebView.class)
    public static class ScriptsWebView extends ShadowWebView {
        /**
         * One list per WebView shadow; tests clear it before a page commit so that only scripts
         * from that commit are inspected.
         */
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Still calls the base shadow, so its own bookkeeping and the callback handling stay
            // as they were.
            super.evaluateJavascript(script, callback);
        }
    }

    static String script(String version) {
        return "// ==UserScript==\n// @name Greeter\n// @namespace test\n// @version " + version + "\n"
                + "// @match *://127.0.0.1/page*\n// @grant GM_xmlhttpRequest\n// @connect example.org\n"
                + "// @require http://127.0.0.1/lib.js\n// ==/UserScript==\ndocument.title = 'greeted " + version + "';\n";
    }

    private HttpServer server;
    /**
     * volatile because the server's handler thread reads it while test methods replace it, for
     * example with script("1.1").
     */
    private volatile String served = script("1.0");

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // For example, /greeter.user.js returns served, /plain.user.js returns "alert(1);",
            // and /page.html returns an HTML page whose body is the path.
            byte[] body = (path.endsWith(".user.js") ? (path.contains("plain") ? "alert(1);" : served)
                    : "<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /**
     * Filled by start; stop tears down each entry in the order the activities were started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Ends the activities the test started and lets their last frames run, so no window,
     * composition or frame request outlives the test.
     */
    @After
    public void stop() throws InterruptedException {
        // Stops the server first, so nothing is served while the activities are being torn down.
        server.stop(0);
        for (ActivityController<?> controller : started) {
            try {
                // Runs the remaining lifecycle steps in order; an activity that has already ended
                // throws a RuntimeException here, which is ignored.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // An activity that finished itself is ended already.
            }
        }
        // Runs the frames and jobs the destroyed activities posted.
        settle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper for about a second, for jobs whose end nothing else shows. */
    static void settle() throws InterruptedException {
        // 20 rounds, each sleeping 25 ms of real time so background threads can progress and then
        // advancing the looper clock by 50 ms: about half a second of waiting and one second of
        // looper time in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }


    static WebView webViewUnder(View view) {
        // Searches depth-first in child order and returns the first visible WebView, so hidden
        // tabs' WebViews are skipped; null if there is none.
        if (view instanceof WebView && view.getVisibility() == View.VISIBLE) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewUnder(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the address in the browser and returns its tab's WebView once it has loaded it. */
    private WebView browse(String address) throws Exception {
        View root = start(DefaultBrowserActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(address))).getWindow().getDecorView();
        // Waits until a visible WebView exists and its last loaded URL is exactly the requested
        // address.
        assertTrue(idleUntil(() -> webViewUnder(root) != null && address.equals(shadowOf(webViewUnder(root)).getLastLoadedUrl())));
        return webViewUnder(root);
    }

    /** The install page the activity shows for the address: the fetched script, or the error's message. */
    private UserScriptsActivity installPage(String address) throws Exception {
        UserScriptsActivity activity = start(UserScriptsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserScriptsActivity.class).putExtra("install_url", address));
        // First waits for the fetch to end: the state is an InstallingState whose phase is no
        // longer an unnamed.InstallPhase. In these tests the phase then holds either a ScriptMatch
        // or an error message String.
        assertTrue(idleUntil(() -> activity.state.getValue() instanceof InstallingState
                && !(((InstallingState) activity.state.getValue()).phase instanceof unnamed.InstallPhase)));
        // Then waits until the screen has composed some text.
        assertTrue(idleUntil(() -> !ComposeTree.texts(activity.getWindow().getDecorView()).isEmpty()));
        return activity;
    }

    /** The screen without an install: the list page (ScriptPage). */
    private UserScriptsActivity listPage() throws Exception {
        UserScriptsActivity activity = start(UserScriptsActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserScriptsActivity.class));
        assertTrue(idleUntil(() -> ComposeTree.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.userscripts_title))));
        return activity;
    }

    /** The root views of the process's windows (the menu's popup and a dialog are windows of their own). */
    @SuppressWarnings("unchecked")
    static List<View> windows() throws ReflectiveOperationException {
        // Reads the hidden mViews list of WindowManagerGlobal, which holds the root view of each
        // window added in the process. The list is copied so callers can reorder it without
        // changing the framework's own list.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    static boolean popupShown() throws ReflectiveOperationException {
        // A popup's window is recognised by its root view's class name ending in "PopupLayout".
        return windows().stream().anyMatch(window -> window.getClass().getName().endsWith("PopupLayout"));
    }

    /**
     * Clicks the control showing text in the newest window that has one (the list, its menu's popup
     * or a dialog). The popup's animation asks for frames while the clock stands still, so the
     * looper is stepped task by task until the control shows.
     */
    static void click(String text) throws Exception {
        // Gives up after 400 looper tasks without finding the text.
        for (int i = 0; i < 400; i++) {
            List<View> windows = windows();
            // Reversed so that the most recently added window, such as an open popup or dialog, is
            // searched first.
            Collections.reverse(windows);
            for (View window : windows) {
                if (ComposeTree.texts(window).contains(text)) {
                    assertTrue(text, ComposeTree.click(window, text));
                    // An open menu's popup keeps asking for frames: step until it is gone, and let
                    // the jobs run only then.
                    for (int step = 0; step < 300 && (step < 50 || popupShown()); step++) shadowOf(Looper.getMainLooper()).runOneTask();
                    // If a popup still shows after 300 steps, settle is skipped and the click
                    // returns straight away.
                    if (!popupShown()) settle();
                    return;
                }
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        throw new AssertionError("no control " + text);
    }

    private List<ScriptMatch> installed(UserScriptsActivity activity) {
        // The store's value can be null before it is first loaded; an empty list is returned in
        // that case.
        List<ScriptMatch> list = activity.getModel().scriptStore.getScripts().getValue();
        return list == null ? Collections.emptyList() : list;
    }

    /** Installs the served script from its install page, as the Install button does; returns the page's activity. */
    private UserScriptsActivity install() throws Exception {
        UserScriptsActivity activity = installPage(url("/greeter.user.js"));
        ScriptMatch script = (ScriptMatch) ((InstallingState) activity.state.getValue()).phase;
        // If the Install button is not found, the assertion message lists every text on the page.
        assertTrue(ComposeTree.texts(activity.getWindow().getDecorView()).toString(), ComposeTree.click(activity.getWindow().getDecorView(), activity.getString(R.string.userscripts_install)));
        // An activity opened with install_url finishes itself once the install is stored.
        assertTrue(idleUntil(activity::isFinishing));
        return activity;
    }

    @Test
    public void userJsLinkOpensTheInstallPageAndInstallStoresTheScript() throws Exception {
        WebView webView = browse(url("/page.html"));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        Uri link = Uri.parse(url("/greeter.user.js"));
        // A main-frame GET with a user gesture; returning true means the browser's client took
        // over the navigation instead of loading the .user.js file.
        assertTrue(client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        settle();
        // The install screen is started from the application context, so the intent is looked for
        // on the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(UserScriptsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link.toString(), started.getStringExtra("install_url"));

        // Opens the install page with the extra the browser produced, as the launched activity
        // would receive it.
        UserScriptsActivity activity = installPage(started.getStringExtra("install_url"));
        ScriptMatch script = (ScriptMatch) ((InstallingState) activity.state.getValue()).phase;
        assertEquals("Greeter", script.metadata.name);
        assertEquals("1.0", script.metadata.version);
        assertEquals(List.of("*://127.0.0.1/page*"), script.metadata.matches);
        assertEquals(List.of("GM_xmlhttpRequest"), script.metadata.grants);
        assertEquals(List.of("example.org"), script.metadata.connects);
        assertEquals(List.of("http://127.0.0.1/lib.js"), script.metadata.requires);
        assertEquals(link.toString(), script.sourceUrl);
        View page = activity.getWindow().getDecorView();
        List<String> texts = ComposeTree.texts(page);
        for (String shown : List.of("Greeter", "v1.0", activity.getString(R.string.userscripts_runs_on), "*://127.0.0.1/page*",
                activity.getString(R.string.userscripts_permissions), "GM_xmlhttpRequest", activity.getString(R.string.userscripts_connects),
                "example.org", activity.getString(R.string.userscripts_requires), "http://127.0.0.1/lib.js", link.toString())) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        assertTrue(installed(activity).isEmpty());

        assertTrue(ComposeTree.click(page, activity.getString(R.string.userscripts_install)));
        assertTrue(idleUntil(activity::isFinishing));
        assertEquals(activity.getString(R.string.userscripts_installed, "1"), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(script.id), installed(activity).stream().map(s -> s.id).toList());
        // Each installed script is stored as userscripts/<id>.json under the app's files
        // directory.
        assertTrue(new File(activity.getFilesDir(), "userscripts/" + script.id + ".json").exists());
        assertTrue("opened for the install, the screen closes", activity.isFinishing());
    }

    @Test
    public void browserRunsTheInstalledScriptOnMatchingPagesAnswersItsRequestsUntilItIsSwitchedOff() throws Exception {
        UserScriptsActivity list = install();
        ScriptMatch script = installed(list).get(0);
        WebView webView = browse(url("/page.html"));
        // Shadow.extract returns the custom ScriptsWebView shadow, whose list is cleared so that
        // only scripts from the next commit count.
        List<String> scripts = ((ScriptsWebView) Shadow.extract(webView)).scripts;
        scripts.clear();
        // Calling onPageCommitVisible directly makes the client inject scripts for the page.
        shadowOf(webView).getWebViewClient().onPageCommitVisible(webView, url("/page.html"));
        BrowserWebViewClient client = (BrowserWebViewClient) shadowOf(webView).getWebViewClient();
        // The injected code carries the script body, its @match pattern and the client's secret.
        assertTrue(scripts.stream().anyMatch(code -> code.contains("greeted 1.0") && code.contains("*://127.0.0.1/page*")
                && code.contains(client.secret)));
        String injected = scripts.stream().filter(text -> text.contains("greeted 1.0")).findFirst().orElseThrow();
        // @match *://127.0.0.1/page*: the page runs it, another page of the site does not.
        assertEquals("greeted 1.0", runAt(injected, url("/page.html")));
        // The same code on /other.html leaves the title "", so the match guard is part of the
        // injected text.
        assertEquals("", runAt(injected, url("/other.html")));
        // The bridge serves only calls that carry the secret the injected code holds.
        UserScriptsBridge bridge = client.userScriptsBridge;
        // Only the write made with the secret is kept: reading with the secret returns "1", not
        // "2", and reading with "page" returns null.
        bridge.setValue(client.secret, script.id, "seen", "1");
        bridge.setValue("page", script.id, "seen", "2");
        assertEquals("1", bridge.getValue(client.secret, script.id, "seen"));
        assertNull(bridge.getValue("page", script.id, "seen"));
        // A script's request is answered to the page: the status, and the headers as "name: value" CRLF lines.
        scripts.clear();
        // Request id 7: the answer is expected as JavaScript ending in ", 7);". Its JSON is
        // escaped inside a string, which is why the status appears as \"status\":200 and the CRLF
        // separators are escaped twice.
        bridge.request(client.secret, script.id, 7, "{\"url\":\"" + url("/page.html") + "\"}");
        assertTrue(idleUntil(() -> scripts.stream().anyMatch(code -> code.endsWith(", 7);")
                && code.contains("\\\"status\\\":200") && code.contains("\\\\r\\\\n"))));

        // The list's switch of the script turns it off.
        UserScriptsActivity page = listPage();
        // Flips the first switch found on the list, which belongs to the only installed script.
        assertTrue(ComposeTree.toggle(page.getWindow().getDecorView()));
        assertTrue(idleUntil(() -> !installed(page).get(0).options.enabled));
        scripts.clear();
        // A second commit of the same page, after the script was switched off, injects no code
        // containing "greeted".
        shadowOf(webView).getWebViewClient().onPageCommitVisible(webView, url("/page.html"));
        assertTrue(scripts.stream().noneMatch(code -> code.contains("greeted")));
    }

    /** Runs injected page code as a page at address would (Rhino, interpreted, stands in for the WebView's JavaScript); returns the document's title. */
    static String runAt(String code, String address) {
        // Enters a Rhino context on this thread; the finally block exits it even when evaluation
        // throws.
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        try {
            // Level -1 makes Rhino interpret the scripts instead of compiling them to classes.
            js.setOptimizationLevel(-1);
            org.mozilla.javascript.Scriptable page = js.initStandardObjects();
            // Defines only the globals the injected code is given here: location.href set to the
            // address, an empty window, document.title starting as '', and a console.error that
            // does nothing.
            js.evaluateString(page, "var location = {href: '" + address + "'}, window = {}, document = {title: ''}, console = {error: function(e) {}};", "page", 1, null);
            js.evaluateString(page, code, "script", 1, null);
            // An untouched title stays '', which the tests read as "the script did not run".
            return org.mozilla.javascript.Context.toString(js.evaluateString(page, "document.title", "page", 1, null));
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    @Test
    public void updateAllFetchesANewerVersionAndElseSaysUpToDate() throws Exception {
        install();
        UserScriptsActivity list = listPage();
        click("\u22ee");
        click(list.getString(R.string.userscripts_update_all));
        // The server still serves 1.0, which is already installed, so the toast says the scripts
        // are up to date.
        assertEquals(list.getString(R.string.userscripts_up_to_date), ShadowToast.getTextOfLatestToast());

        // The next update-all fetches 1.1, which is newer.
        served = script("1.1");
        click("\u22ee");
        click(list.getString(R.string.userscripts_update_all));
        assertEquals(list.getResources().getQuantityString(R.plurals.userscripts_updated, 1, 1), ShadowToast.getTextOfLatestToast());
        assertEquals("1.1", installed(list).get(0).metadata.version);
        assertTrue(ComposeTree.texts(list.getWindow().getDecorView()).contains("v1.1"));

        // With the server stopped, the fetch fails and the failure toast is shown.
        server.stop(0);
        click("\u22ee");
        click(list.getString(R.string.userscripts_update_all));
        assertEquals(list.getString(R.string.userscripts_update_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importInstallsEachScriptOfTheFile() throws Exception {
        UserScriptsActivity list = listPage();
        File file = new File(list.getCacheDir(), "scripts.js");
        // Two metadata blocks in one file; the second is the same script renamed "Other".
        Files.writeString(file.toPath(), script("1.0") + "\n" + script("1.0").replace("Greeter", "Other"));
        // Without scripts the list offers the import itself; then its menu does.
        assertTrue(ComposeTree.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.userscripts_empty)));
        click(list.getString(R.string.userscripts_import));
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        // Answers the picker's request with the file's URI, as a document picker would.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idleUntil(() -> installed(list).size() == 2);
        assertEquals(List.of("Greeter", "Other"), installed(list).stream().map(s -> s.metadata.name).toList());
        assertEquals(list.getString(R.string.extension_imported, 2), ShadowToast.getTextOfLatestToast());
        assertTrue(idleUntil(() -> ComposeTree.texts(list.getWindow().getDecorView()).containsAll(List.of("Greeter", "Other"))));

        // A file with no metadata block cannot be imported.
        Files.writeString(file.toPath(), "alert(1);");
        click("\u22ee");
        click(list.getString(R.string.userscripts_import));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        assertEquals(list.getString(R.string.extension_import_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScriptWithoutMetadataShowsTheParseError() throws Exception {
        UserScriptsActivity activity = installPage(url("/plain.user.js"));
        // When parsing fails, the phase holds the parse error's message as a String.
        assertEquals("No // ==UserScript== metadata block", ((InstallingState) activity.state.getValue()).phase);
        assertTrue(ComposeTree.texts(activity.getWindow().getDecorView()).contains("No // ==UserScript== metadata block"));
    }

    @Test
    public void addByAddressInstallsAndDeleteRemovesTheScript() throws Exception {
        UserScriptsActivity list = listPage();
        click(list.getString(R.string.userscripts_add_address));
        // The confirm hands the address on trimmed.
        assertTrue(ComposeTree.type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " " + url("/greeter.user.js") + " "));
        settle();
        // The dialog's Install button starts the fetch; the Install at 611 is the one on the
        // install page that follows.
        click(list.getString(R.string.userscripts_install));
        // The install page, then back to the list with the script.
        assertTrue(idleUntil(() -> ComposeTree.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.userscripts_warning))));
        click(list.getString(R.string.userscripts_install));
        assertTrue(idleUntil(() -> ComposeTree.texts(list.getWindow().getDecorView()).contains("Greeter")));
        // The screen was opened without install_url, so it stays open after the install.
        assertFalse(list.isFinishing());
        ScriptMatch script = installed(list).get(0);

        // The card's Delete asks first; the dialog's Delete removes it.
        assertTrue(ComposeTree.clickInner(list.getWindow().getDecorView(), list.getString(R.string.userscripts_delete)));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        click(list.getString(R.string.userscripts_delete));
        assertTrue(idleUntil(() -> installed(list).isEmpty()));
        assertTrue(idleUntil(() -> ComposeTree.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.userscripts_empty))));
        // Deleting removes the script's stored JSON file as well.
        assertFalse(new File(list.getFilesDir(), "userscripts/" + script.id + ".json").exists());
    }

    @Test
    public void aBlankAddressIsNotInstalledAndTheListStaysUsable() throws Exception {
        UserScriptsActivity list = listPage();
        click(list.getString(R.string.userscripts_add_address));
        // Types only spaces, which is blank once trimmed.
        assertTrue(ComposeTree.type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "  "));
        click(list.getString(R.string.userscripts_install));
        settle();
        // Nothing is fetched: no install starts and the dialog stays, whose Cancel closes it.
        assertFalse(list.state.getValue() instanceof InstallingState);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(list.getString(R.string.userscripts_cancel));
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void theEditorChangesAScriptAndStoresANewOne() throws Exception {
        install();
        UserScriptsActivity list = listPage();
        View root = list.getWindow().getDecorView();
        assertTrue(ComposeTree.clickInner(root, list.getString(R.string.userscripts_edit)));
        // The editor opens with the script's full source text, the same text the server served.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains(script("1.0"))));
        // Replaces the source with the 2.0 version; saving it updates the same installed script.
        assertTrue(ComposeTree.type(root, script("2.0")));
        settle();
        click(list.getString(R.string.userscripts_save));
        assertTrue(idleUntil(() -> "2.0".equals(installed(list).get(0).metadata.version)));
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("v2.0")));

        click("\u22ee");
        click(list.getString(R.string.userscripts_new));
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains(list.getString(R.string.userscripts_save))));
        assertTrue(ComposeTree.type(root, "alert(1);"));
        settle();
        click(list.getString(R.string.userscripts_save));
        // A script without a metadata block is not saved, and the parse error is shown as a toast.
        assertEquals("No // ==UserScript== metadata block", ShadowToast.getTextOfLatestToast());
        assertTrue(ComposeTree.type(root, script("1.0").replace("Greeter", "Other")));
        settle();
        click(list.getString(R.string.userscripts_save));
        // Saving the new editor with a valid script adds a second entry instead of replacing
        // Greeter.
        assertTrue(idleUntil(() -> installed(list).size() == 2));
        assertEquals(List.of("Greeter", "Other"), installed(list).stream().map(s -> s.metadata.name).toList());
    }

    @Test
    public void anInstalledScriptFetchedAgainShowsTheUpdatePage() throws Exception {
        install();
        served = script("1.1");
        UserScriptsActivity activity = start(UserScriptsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserScriptsActivity.class).putExtra("install_url", url("/greeter.user.js")));
        View root = activity.getWindow().getDecorView();
        // 1.0 is already installed and the server now serves 1.1, so the screen offers the update
        // instead of a fresh install.
        assertTrue(idleUntil(() -> activity.state.getValue() instanceof UpdateAvailable));
        assertTrue(idleUntil(() -> ComposeTree.texts(root).containsAll(List.of(activity.getString(R.string.userscripts_installed_version, "1.0"), "v1.1"))));
        assertTrue(ComposeTree.click(root, activity.getString(R.string.userscripts_reinstall)));
        assertTrue(idleUntil(activity::isFinishing));
        assertEquals("1.1", installed(activity).get(0).metadata.version);

        UserScriptsActivity again = start(UserScriptsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserScriptsActivity.class).putExtra("install_url", url("/greeter.user.js")));
        // Fetching 1.1 again after reinstalling it shows the up-to-date text, with no reinstall
        // button.
        assertTrue(idleUntil(() -> ComposeTree.texts(again.getWindow().getDecorView()).contains(again.getString(R.string.userscripts_script_up_to_date))));
        assertFalse(ComposeTree.texts(again.getWindow().getDecorView()).contains(again.getString(R.string.userscripts_reinstall)));
    }
}
