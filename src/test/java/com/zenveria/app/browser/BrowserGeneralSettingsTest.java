package com.zenveria.app.browser;

import static com.zenveria.app.ComposeTree.block;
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
import com.zenveria.app.DefaultBrowserActivity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowProcess;

import unnamed.AppComponents;
import unnamed.ChoiceListModel;
import unnamed.ComponentAccess;
import unnamed.DataStoreTransaction;
import unnamed.FeatureFlagCoroutine;
import unnamed.GeneralSettingsSection;
import unnamed.GeneralSwitchLambda;
import unnamed.HomepageLambda;
import unnamed.KeyShortcut;
import unnamed.LanguageChangeContinuation;
import unnamed.LocalDatabase;
import unnamed.ListItem;
import unnamed.NavigationAction;
import unnamed.PairedFlow;
import unnamed.SettingsStore;
import unnamed.SettingsSummaryProvider;
import unnamed.SingleFlow;
import unnamed.SuggestionParser;
import unnamed.TextInputItem;
import unnamed.ThreadLambda;
import unnamed.VaultPathLoader;

/** The general page's home page, search engine and app language rows, and what the browser does with them. */
@RunWith(RobolectricTestRunner.class)
public class BrowserGeneralSettingsTest {

    private static GeneralSettingsSection general(BrowserApp app) {
        AppComponents graph = ComponentAccess.applicationComponent(app);
        return new GeneralSettingsSection(graph.createResources(), (LocalDatabase) graph.historyProvider.get(),
                ((SettingsStore) graph.tabManagerProvider.get()).searchEngines, graph.application);
    }

    /** The choice's select side for an index: the flow it hands back. */
    private static Object pick(GeneralSettingsSection general, int variant, int index) throws Exception {
        return block(new LanguageChangeContinuation(general, null, (byte) variant), index);
    }

    private static List<String> labels(ChoiceListModel choices) {
        List<String> labels = new ArrayList<>();
        for (ListItem item : choices.getItems()) {
            labels.add(item.getLabel());
        }
        return labels;
    }

    @Test
    public void theHomePageChoiceIsWhatANewTabOpens() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
            GeneralSettingsSection general = general(app);
            ChoiceListModel homes = (ChoiceListModel) block(new ThreadLambda(general, null, (byte) 1));
            assertEquals(List.of("Start page", "Blank page", "Bookmarks", "Custom address"), labels(homes));
            assertEquals(0, homes.getSelected());

            block(((SingleFlow) pick(general, 3, 1)).getBlock());
            assertEquals("Blank page", block(new FeatureFlagCoroutine(general, null, (byte) 8)));

            // "Custom address": the field starts with a search site while an about: page is chosen.
            String home = BrowserRun.url(pages, "/home.html");
            PairedFlow custom = (PairedFlow) pick(general, 3, 3);
            assertEquals("https://duckduckgo.com", ((TextInputItem) block(custom.getField())).getValue());
            block(custom.getSave(), home);
            assertEquals(home, block(new FeatureFlagCoroutine(general, null, (byte) 8)));
            assertEquals(3, ((ChoiceListModel) block(new ThreadLambda(general, null, (byte) 1))).getSelected());

            BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup().get();
            View root = activity.getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            activity.getPresenter().dispatch(new NavigationAction(KeyShortcut.CTRL_T));
            assertEquals(2, activity.getPresenter().tabs.list.size());
            assertEquals(home, activity.getPresenter().tabs.current().url.getValue());
        } finally {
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
            GeneralSettingsSection general = general((BrowserApp) activity.getApplication());
            SettingsStore settings = (SettingsStore) ComponentAccess.applicationComponent(activity).tabManagerProvider.get();

            ChoiceListModel engines = (ChoiceListModel) block(new DataStoreTransaction(general, null));
            assertEquals(List.of("Google", "Bing", "DuckDuckGo", "Startpage", "Custom"), labels(engines));
            assertEquals("Google", block(new HomepageLambda(general, null, (byte) 10)));

            // A listed engine picked on the running page: SettingsActivityTest.
            // A custom address: the browser's words go to it.
            PairedFlow custom = (PairedFlow) pick(general, 4, 4);
            block(custom.getSave(), BrowserRun.url(pages, "/find?q=%s"));
            assertEquals("Custom", block(new HomepageLambda(general, null, (byte) 10)));
            String search = BrowserRun.url(pages, "/find?q=cat%20food");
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

    @Test
    public void theSwitchesAreStoredNewTabsFollowJavaScriptAndTheDownloadFolderIsTheEnginesFolder() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            View root = controller.get().getWindow().getDecorView();
            BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null);
            WebView first = BrowserRun.webViewUnder(root);
            assertTrue(first.getSettings().getJavaScriptEnabled());
            GeneralSettingsSection general = general((BrowserApp) controller.get().getApplication());
            assertEquals(true, block(new HomepageLambda(general, null, (byte) 0)));
            block(new GeneralSwitchLambda(general, null, (byte) 1), false);
            assertEquals(false, block(new HomepageLambda(general, null, (byte) 0)));
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            assertFalse(BrowserRun.webViewUnder(root).getSettings().getJavaScriptEnabled());
            assertTrue(first.getSettings().getJavaScriptEnabled());
            downloadRows(general);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }

    private static void downloadRows(GeneralSettingsSection general) throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        block(new GeneralSwitchLambda(general, null, (byte) 4), true);
        assertEquals(true, block(new HomepageLambda(general, null, (byte) 4)));
        assertTrue(app.getSharedPreferences("downloads", 0).getBoolean("wifi_only", false));

        // The download row: another folder under Downloads, which the download engine's folder follows.
        PairedFlow folder = (PairedFlow) pick(general, 1, 1);
        block(folder.getSave(), " Papers ");
        assertEquals("Download/Papers", block(new VaultPathLoader(general, null)));
        LocalDatabase state = (LocalDatabase) general.secondary;
        assertEquals("Papers", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(state.defaultFileName, c)));
        block(((SingleFlow) pick(general, 1, 0)).getBlock());
        assertEquals("Download/", block(new VaultPathLoader(general, null)));
    }

    @Test
    public void turnedOffSuggestionsAreNotAskedFor() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/complete/search", exchange -> {
            asked.incrementAndGet();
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
            GeneralSettingsSection general = general(app);
            assertEquals("From the search engine", block(new HomepageLambda(general, null, (byte) 11)));
            assertEquals(1, ((List<?>) resolve(suggestions, "cat")).size());

            block(((SingleFlow) pick(general, 5, 1)).getBlock());
            assertEquals("Off", block(new HomepageLambda(general, null, (byte) 11)));
            assertEquals(0, ((List<?>) resolve(suggestions, "cat")).size());
            assertEquals(1, asked.get());
        } finally {
            server.stop(0);
        }
    }

    private static Object resolve(SuggestionParser suggestions, String text) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> suggestions.resolve(text, c));
    }

    @Test
    public void theDefaultBrowserRowOpensTheSystemsDefaultApps() throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        GeneralSettingsSection general = general(app);
        // The only browser on this device is this app.
        assertEquals("This is your default browser", block(new SettingsSummaryProvider(general, null, (byte) 0)));
        // The row's block opens the settings on the main thread, so it runs beside it.
        Thread row = new Thread(() -> {
            try {
                block(new HomepageLambda(general, null, (byte) 5));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        row.start();
        assertTrue(BrowserRun.idleUntil(() -> !row.isAlive()));
        assertEquals("android.settings.MANAGE_DEFAULT_APPS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theLanguageChoiceIsStoredAppliedAndRestartsIntoTheGeneralPage() throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        // An open window, through which AppCompat applies the app's languages.
        Robolectric.buildActivity(DefaultBrowserActivity.class).setup();
        GeneralSettingsSection general = general(app);
        assertEquals("System language", block(new SettingsSummaryProvider(general, null, (byte) 3)));
        ChoiceListModel languages = (ChoiceListModel) block(new SettingsSummaryProvider(general, null, (byte) 4));
        assertEquals("System language", languages.getItems().get(0).getLabel());
        assertEquals("Deutsch", languages.getItems().get(2).getLabel());
        assertEquals(0, languages.getSelected());

        block(((SingleFlow) pick(general, 7, 2)).getBlock());
        assertEquals("de", app.getSharedPreferences("app_language", 0).getString("tag", null));
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("Deutsch", block(new SettingsSummaryProvider(general, null, (byte) 3)));
        assertEquals(2, ((ChoiceListModel) block(new SettingsSummaryProvider(general, null, (byte) 4))).getSelected());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zenveria.app.settings.activity.SettingsActivity", restart.getComponent().getClassName());
        assertEquals("GENERAL", restart.getStringExtra("screen"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // Then the old process ends.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
