package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AiProviderConfig;
import unnamed.AiProviderRepository;
import unnamed.AiSettingsBuilder;
import unnamed.AppComponents;
import unnamed.CallbackWrapper;
import unnamed.ChoiceListModel;
import unnamed.ComponentAccess;
import unnamed.FlowPair;
import unnamed.PairedFlow;
import unnamed.SettingsItem;
import unnamed.SettingsRowLoader;
import unnamed.SingleFlow;
import unnamed.SwitchItem;

/** The AI settings page's rows: the provider's key, model and address are stored; the AI button follows its switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserAiSettingsTest {

    private static Object run(Function1<Continuation<Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke((Continuation<Object>) continuation));
    }

    /** Runs a row's block as the page does: a Function1 over the continuation, or a Function2 with one argument. */
    @SuppressWarnings("unchecked")
    private static Object block(Object block, Object... args) throws Exception {
        return run(c -> args.length == 0 ? ((Function1<Object, Object>) block).invoke(c) : ((Function2<Object, Object, Object>) block).invoke(args[0], c));
    }

    /** A text row's save as the page runs it: its block hands back the SingleFlow (the store) or CallbackWrapper (the error) the page runs next. */
    private static Object save(Object row, String text) throws Exception {
        Object next = block(((PairedFlow) ((SettingsItem) row).getAction()).getSave(), text);
        return next instanceof SingleFlow ? block(((SingleFlow) next).getBlock()) : block(((CallbackWrapper) next).callback);
    }

    @Test
    public void theRowsStoreTheProviderSettingsAndTheBrowserFollowsTheButtonSwitch() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup().get();
            AppComponents graph = ComponentAccess.applicationComponent(activity);
            AiProviderRepository providers = (AiProviderRepository) graph.aiProviders.get();
            AiSettingsBuilder section = new AiSettingsBuilder(graph.createResources(), providers);
            // The page's loader, as SettingsPageContent binds it.
            List<?> rows = (List<?>) block(new SettingsRowLoader(1, section, AiSettingsBuilder.class, "entries",
                    "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4));
            List<String> titles = new ArrayList<>();
            for (Object row : rows) {
                titles.add(row instanceof SettingsItem ? ((SettingsItem) row).getTitle() : ((SwitchItem) row).getTitle());
            }
            assertEquals(List.of("Provider", "API key", "Model", "Base URL", "AI button", "Privacy"), titles);

            ChoiceListModel choice = (ChoiceListModel) block(((FlowPair) ((SettingsItem) rows.get(0)).getAction()).getOptions());
            assertEquals("OpenAI-compatible", choice.getItems().get(0).getLabel());
            assertEquals(0, choice.getSelected());
            assertEquals("Not set", block(((SettingsItem) rows.get(1)).getContent()));

            // What the user types in the API key, model and base URL fields.
            save(rows.get(1), "key-3");
            save(rows.get(2), "  model-9 ");
            save(rows.get(3), " https://127.0.0.1:8443/v1 ");
            // A base URL that is not https is refused with the page's message.
            assertEquals("The base URL must start with https://", save(rows.get(3), "http://127.0.0.1:8080/v1"));
            AiProviderConfig config = (AiProviderConfig) run(providers::readConfig);
            assertEquals("key-3", config.getApiKey());
            assertEquals("model-9", config.getModel());
            assertEquals("https://127.0.0.1:8443/v1", config.getBaseUrl());
            assertEquals("Stored", block(((SettingsItem) rows.get(1)).getContent()));
            assertEquals("model-9", block(((SettingsItem) rows.get(2)).getContent()));

            View root = activity.getWindow().getDecorView();
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("AI")));
            SwitchItem button = (SwitchItem) rows.get(4);
            assertEquals(true, block(button.getChecked()));
            block(button.getOnChange(), false);
            assertEquals(false, block(button.getChecked()));
            assertTrue(BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains("AI")));
            block(button.getOnChange(), true);
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("AI")));
        } finally {
            pages.stop(0);
        }
    }
}
