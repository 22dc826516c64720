/*
 * Opens the browser on a served page, takes the AI provider repository from the application
 * component and opens the AI settings page. The test checks the page's row order and the provider
 * dialog, types values into the key, model and address fields, and has a non-https address
 * refused. It then reads the stored config back from the repository and toggles the "AI button"
 * switch, watching the browser window gain and lose its "AI" text.
 */
package com.zenveria.app.browser;

import static com.zenveria.app.ComposeTree.enter;
import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AiProviderConfig;
import unnamed.AiProviderRepository;
import unnamed.ComponentAccess;

/** The AI settings page as SettingsActivity runs it: the provider's key, model and address are stored; the AI button follows its switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1600dp")
public class BrowserAiSettingsTest {

    @Test
    public void theRowsStoreTheProviderSettingsAndTheBrowserFollowsTheButtonSwitch() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup().get();
            // The same repository instance the page writes to; it is read directly at the end to
            // see what was stored.
            AiProviderRepository providers = (AiProviderRepository) ComponentAccess.applicationComponent(activity).aiProviders.get();
            View page = BrowserRun.settings("AI");
            List<String> titles = List.of("Provider", "API key", "Model", "Base URL", "AI button", "Privacy");
            assertTrue(shows(page, titles.toArray(new String[0])));
            // Filtering the page texts down to the titles keeps their on-screen order, so equality
            // checks both that every row appears and that they appear in this order.
            assertEquals(titles, ComposeTree.texts(page).stream().filter(titles::contains).collect(Collectors.toList()));

            // The provider list, its first entry chosen.
            assertTrue(ComposeTree.click(page, "Provider"));
            View choice = BrowserRun.dialog(null, "OpenAI-compatible");
            assertEquals("OpenAI-compatible", ComposeTree.texts(choice).get(1));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(choice, "OpenAI-compatible"))));
            // Cancel closes the provider list without changing the choice. The wait below makes
            // sure the dialog is gone before the page is used again.
            assertTrue(ComposeTree.click(choice, "Cancel"));
            assertTrue(ComposeTree.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
            assertTrue(shows(page, "Not set"));

            // What the user types in the API key, model and base URL fields.
            enter(page, "API key", "key-3");
            // The surrounding spaces here and in the base URL are expected to be trimmed: the
            // config read below holds "model-9" and the bare https address.
            enter(page, "Model", "  model-9 ");
            enter(page, "Base URL", " https://127.0.0.1:8443/v1 ");
            // A base URL that is not https is refused with the page's message.
            enter(page, "Base URL", "http://127.0.0.1:8080/v1");
            assertTrue(ComposeTree.idleUntil(() -> "The base URL must start with https://".equals(ShadowToast.getTextOfLatestToast())));
            // readConfig is a suspend function; runBlocking passes it the continuation c and
            // blocks the test thread until the read completes.
            AiProviderConfig config = (AiProviderConfig) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> providers.readConfig(c));
            assertEquals("key-3", config.getApiKey());
            assertEquals("model-9", config.getModel());
            assertEquals("https://127.0.0.1:8443/v1", config.getBaseUrl());
            assertTrue(ComposeTree.texts(page).toString(), shows(page, "Stored", "model-9"));

            View root = activity.getWindow().getDecorView();
            // The switch starts on, so the browser window already shows the "AI" button text.
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("AI")));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "AI button"))));
            // Turning the switch off removes "AI" from the browser window, and turning it back on
            // restores it.
            assertTrue(ComposeTree.click(page, "AI button"));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "AI button"))));
            assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains("AI")));
            assertTrue(ComposeTree.click(page, "AI button"));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("AI")));
        } finally {
            pages.stop(0);
        }
    }
}
