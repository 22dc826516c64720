/*
 * Checks the general settings page, opened through BrowserRun.settings, row by row, and what the
 * app does with each choice. Each test picks a row's option in its dialog, then reads the effect
 * elsewhere. The effects checked are a new tab's address, a bar search's loaded URL, a new web
 * view's settings and headers, stored preferences, the suggestion resolver's results or the intent
 * started. Several tests run a loopback page server and idle the main looper before stopping it,
 * so queued work finishes while the server still answers.
 */
package com.zenveria.app.browser;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.KeyShortcut;
import unnamed.LocalDatabase;
import unnamed.NavigationAction;
import unnamed.SettingsStore;
import unnamed.SuggestionParser;

/** The general page (as SettingsActivity runs it): its home page, search engine and app language rows, and what the browser does with them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class BrowserGeneralSettingsTest {

    /**
     * A home page chosen in settings becomes the address that Ctrl+T opens in a new tab.
     */
    @Test
    public void theHomePageChoiceIsWhatANewTabOpens() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            View page = BrowserRun.settings("GENERAL");
            assertTrue(shows(page, "Home", "Start page"));
            assertTrue(ComposeTree.click(page, "Home"));
            // The home dialog is found by its last choice's label.
            View homes = BrowserRun.dialog(null, "Custom address");
            // Skips the first text in the dialog, then expects the four choices in this order.
            assertEquals(List.of("Start page", "Blank page", "Bookmarks", "Custom address"), ComposeTree.texts(homes).subList(1, 5));
            // Start page is the choice before anything is picked.
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(homes, "Start page"))));
            assertTrue(ComposeTree.click(homes, "Blank page"));
            // Picking a choice closes the dialog and the row's summary shows it.
            assertTrue(shows(page, "Blank page"));

            // "Custom address": the field starts with a search site while an about: page is chosen.
            String home = BrowserRun.url(pages, "/home.html");
            BrowserRun.choose(page, "Home", "Custom address");
            // The address field is checked for a prefilled search site address, because the
            // current choice is an about: page.
            BrowserRun.dialog(null, "OK", "https://duckduckgo.com");
            // Types the local page's address into the field and confirms it; the row then shows
            // that address.
            BrowserRun.answer(home);
            assertTrue(shows(page, home));
            assertTrue(ComposeTree.click(page, "Home"));
            // Reopening the dialog shows Custom address checked.
            assertEquals(true, ComposeTree.checked(BrowserRun.dialog(null, "Custom address"), "Custom address"));

            BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup().get();
            View root = activity.getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            // Ctrl+T goes through the presenter's dispatch, as a key shortcut would.
            activity.getPresenter().dispatch(new NavigationAction(KeyShortcut.CTRL_T));
            assertEquals(2, activity.getPresenter().tabs.list.size());
            // The new tab is the current one and carries the custom home address.
            assertEquals(home, activity.getPresenter().tabs.current().url.getValue());
        } finally {
            // Runs queued main-thread work before the server stops, so nothing pending loads from
            // a dead server.
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }

    @Test
    public void theSearchEngineChoiceSearchesTheBrowsersWordsAndIsKept() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/first.html")))).setup().get();
            View root = activity.getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            WebView webView = BrowserRun.webViewUnder(root);
            // The settings store is reached through the app component's tabManagerProvider and
            // cast as it stands.
            SettingsStore settings = (SettingsStore) ComponentAccess.applicationComponent(activity).tabManagerProvider.get();

            View page = BrowserRun.settings("GENERAL");
            assertTrue(shows(page, "Search engine", "Google"));
            assertTrue(ComposeTree.click(page, "Search engine"));
            View engines = BrowserRun.dialog(null, "Custom");
            // The first text is skipped; five engine choices follow in this order.
            assertEquals(List.of("Google", "Bing", "DuckDuckGo", "Startpage", "Custom"), ComposeTree.texts(engines).subList(1, 6));
            // A listed engine picked: the browser's, and the row's summary follows the choice.
            assertTrue(ComposeTree.click(engines, "DuckDuckGo"));
            // The store holds the engine's URL template, with %s where the search words go.
            assertTrue(ComposeTree.idleUntil(() -> "https://duckduckgo.com/?q=%s".equals(settings.searchEngines.current().url)));
            assertTrue(shows(page, "DuckDuckGo"));

            // A custom address: the browser's words go to it.
            BrowserRun.choose(page, "Search engine", "Custom");
            // A custom template on the local server, again with %s for the words.
            BrowserRun.answer(BrowserRun.url(pages, "/find?q=%s"));
            assertTrue(shows(page, "Custom"));
            // The words "cat food" are expected percent-encoded, with the space as %20.
            String search = BrowserRun.url(pages, "/find?q=cat%20food");
            // Searches from the bar that shows the first page's address.
            assertTrue(BrowserRun.search(root, BrowserRun.barText(BrowserRun.url(pages, "/first.html")), "cat food"));
            BrowserRun.idleUntil(() -> search.equals(shadowOf(webView).getLastLoadedUrl()));
            assertEquals(search, shadowOf(webView).getLastLoadedUrl());

            // The next start searches with it too.
            SettingsStore next = new SettingsStore(settings.buildInfo);
            next.restore(activity);
            assertEquals(BrowserRun.url(pages, "/find?q=%s"), next.searchEngines.current().url);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }

    /**
     * Switches apply to web views created afterwards, while Images applies at once to the shown
     * one.
     */
    @Test
    public void theSwitchesAreStoredNewTabsFollowJavaScriptAndSaveDataPagesTheImagesChoiceAndTheDownloadFolderIsTheEnginesFolder() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            View root = controller.get().getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            WebView first = BrowserRun.webViewUnder(root);
            // JavaScript starts on in the first window.
            assertTrue(first.getSettings().getJavaScriptEnabled());
            View page = BrowserRun.settings("GENERAL");
            assertTrue(shows(page, "JavaScript"));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "JavaScript"))));
            assertTrue(ComposeTree.click(page, "JavaScript"));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "JavaScript"))));
            assertTrue(ComposeTree.click(page, "Save data"));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "Save data"))));
            // A new view intent opens b.html in a different web view, which picks up the switches
            // as they are now.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            assertFalse(BrowserRun.webViewUnder(root).getSettings().getJavaScriptEnabled());
            // Save data adds a Save-Data: on header to the new view's load.
            assertEquals("on", shadowOf(BrowserRun.webViewUnder(root)).getLastAdditionalHttpHeaders().get("Save-Data"));
            // The first view keeps JavaScript on: changing the switch does not alter existing
            // views.
            assertTrue(first.getSettings().getJavaScriptEnabled());
            // Images "Never": the shown page stops loading network images.
            WebView second = BrowserRun.webViewUnder(root);
            assertFalse(second.getSettings().getBlockNetworkImage());
            BrowserRun.choose(page, "Images", "Never");
            // Choosing Never blocks network images on the already-shown view.
            assertTrue(BrowserRun.idleUntil(() -> second.getSettings().getBlockNetworkImage()));
            downloadRows(page);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }

    /**
     * Checks the download rows on an already open general page: the Wi-Fi switch and the folder
     * choice.
     */
    private static void downloadRows(View page) throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        assertTrue(ComposeTree.click(page, "Download over Wi-Fi only"));
        assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "Download over Wi-Fi only"))));
        // The switch is written to the downloads preferences under wifi_only.
        assertTrue(app.getSharedPreferences("downloads", 0).getBoolean("wifi_only", false));

        // The download row: another folder under Downloads, which the download engine's folder follows.
        BrowserRun.choose(page, "Download folder", "Another folder");
        // The typed name has surrounding spaces, and the row and engine both show it trimmed.
        BrowserRun.answer(" Papers ");
        assertTrue(shows(page, "Download/Papers"));
        LocalDatabase state = (LocalDatabase) ComponentAccess.applicationComponent(app).historyProvider.get();
        // Reads the first value of the database's defaultFileName flow, blocking until it arrives.
        assertEquals("Papers", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(state.defaultFileName, c)));
        BrowserRun.choose(page, "Download folder", "Downloads");
        // Going back to Downloads leaves the folder part empty after Download/.
        assertTrue(shows(page, "Download/"));
    }

    /**
     * Turning suggestions off returns nothing without contacting the suggestion server.
     */
    @Test
    public void turnedOffSuggestionsAreNotAskedFor() throws Exception {
        // Counts requests reaching the suggestion endpoint.
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/complete/search", exchange -> {
            asked.incrementAndGet();
            // One suggestion in the XML reply, so a live lookup yields a list of size 1.
            byte[] body = "<toplevel><CompleteSuggestion><suggestion data=\"cat food\"/></CompleteSuggestion></toplevel>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
            AppComponents graph = ComponentAccess.applicationComponent(app);
            ((SettingsStore) graph.tabManagerProvider.get()).suggestionServer.setValue(BrowserRun.url(server, "/complete/search"));
            SuggestionParser suggestions = (SuggestionParser) graph.searchSuggestions.get();
            View page = BrowserRun.settings("GENERAL");
            assertTrue(shows(page, "Search suggestions", "From the search engine"));
            assertEquals(1, ((List<?>) resolve(suggestions, "cat")).size());

            BrowserRun.choose(page, "Search suggestions", "Off");
            assertTrue(shows(page, "Off"));
            assertEquals(0, ((List<?>) resolve(suggestions, "cat")).size());
            // Only the first lookup reached the server, so the Off choice made no request.
            assertEquals(1, asked.get());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Runs the resolver's suspending call on a blocking coroutine; callers cast the result to a
     * List.
     */
    private static Object resolve(SuggestionParser suggestions, String text) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> suggestions.resolve(text, c));
    }

    @Test
    public void theDefaultBrowserRowOpensTheSystemsDefaultApps() throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        View page = BrowserRun.settings("GENERAL");
        // The only browser on this device is this app.
        assertTrue(shows(page, "Default browser", "This is your default browser"));
        assertTrue(ComposeTree.click(page, "Default browser"));
        assertTrue(BrowserRun.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        // The row starts the system's default apps settings screen.
        assertEquals("android.settings.MANAGE_DEFAULT_APPS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * Picking a language stores its tag, applies it through AppCompat and restarts into the
     * general page.
     */
    @Test
    public void theLanguageChoiceIsStoredAppliedAndRestartsIntoTheGeneralPage() throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        // An open window, through which AppCompat applies the app's languages.
        Robolectric.buildActivity(DefaultBrowserActivity.class).setup();
        View page = BrowserRun.settings("GENERAL");
        assertTrue(shows(page, "App language", "System language"));
        assertTrue(ComposeTree.click(page, "App language"));
        View languages = BrowserRun.dialog(null, "Deutsch");
        // Index 1 is System language and index 3 is Deutsch; index 0 is skipped as before.
        assertEquals("System language", ComposeTree.texts(languages).get(1));
        assertEquals("Deutsch", ComposeTree.texts(languages).get(3));
        assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(languages, "System language"))));

        assertTrue(ComposeTree.click(languages, "Deutsch"));
        // The tag is stored under app_language/tag.
        assertTrue(ComposeTree.idleUntil(() -> "de".equals(app.getSharedPreferences("app_language", 0).getString("tag", null))));
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertTrue(ComposeTree.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zenveria.app.settings.activity.SettingsActivity", restart.getComponent().getClassName());
        assertEquals("GENERAL", restart.getStringExtra("screen"));
        // The restart intent replaces the whole task: exactly new task plus clear task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // Then the old process ends.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The restarted page shows the new language's name.
        View restarted = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get().getWindow().getDecorView();
        assertTrue(ComposeTree.texts(restarted).toString(), shows(restarted, "App language", "Deutsch"));
        assertTrue(ComposeTree.click(restarted, "App language"));
        assertEquals(true, ComposeTree.checked(BrowserRun.dialog(null, "Deutsch"), "Deutsch"));
    }
}
