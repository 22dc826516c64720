package com.zenveria.app.browser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AiProviderRepository;
import unnamed.AiProviderStandIn;
import unnamed.AiProviderType;
import unnamed.ComponentAccess;
import unnamed.SecretCodec;

/** The AI box: a prompt goes to the provider the AI settings name and its answer shows; stop drops a running answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserAiTest {

    @Test
    public void thePromptIsAnsweredByTheSetProviderAndStopDropsARunningAnswer() throws Exception {
        AiProviderStandIn provider = new AiProviderStandIn(0, 1500);
        System.setProperty("javax.net.ssl.trustStore", provider.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpServer pages = BrowserRun.pages();
        try {
            BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup().get();
            // The repository comes from the activity's application component, so the write below
            // reaches the same settings the AI box reads.
            AiProviderRepository settings = (AiProviderRepository) ComponentAccess.applicationComponent(activity).aiProviders.get();
            AiProviderType type = AiProviderType.OPENAI_COMPATIBLE;
            // runBlocking waits for the suspending update to finish, so the settings are stored
            // before the AI button is pressed. The key is stored in SecretCodec's encoded form,
            // not as plain text.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> settings.update(prefs -> {
                prefs.set(AiProviderRepository.Companion.baseUrlKey(type), provider.baseUrl());
                prefs.set(AiProviderRepository.Companion.modelKey(type), "model-7");
                prefs.set(AiProviderRepository.Companion.apiKeyKey(type), SecretCodec.encode("key-1"));
                return Unit.INSTANCE;
            }, (Continuation<? super Unit>) continuation));
            View root = activity.getWindow().getDecorView();
            // Every wait is asserted, so a text that never shows fails the test at that step
            // rather than at a later one.
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("AI")));

            assertTrue(ComposeTree.click(root, "AI"));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("Ask AI")));
            assertTrue(ComposeTree.type(root, "Ask AI", "cats like warm sun"));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("cats like warm sun")));
            assertTrue(ComposeTree.click(root, "Send"));
            // The expected answer is the model name, a colon and the prompt's words reversed:
            // "cats like warm sun" becomes "model-7: sun warm like cats".
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("model-7: sun warm like cats")));

            assertTrue(ComposeTree.type(root, "Ask AI", "stop this one"));
            assertTrue(ComposeTree.click(root, "Send"));
            // Stop is pressed only once "Thinking…" shows, so it hits an answer that is still
            // running.
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("Thinking…")));
            assertTrue(ComposeTree.click(root, "Stop"));
            assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("Send")));
            // The 2.5 s sleep gives a dropped answer time to arrive if the stop did not take. The
            // following wait's result is ignored because that text is expected never to show.
            Thread.sleep(2500);
            BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains("model-7: one this stop"));
            assertFalse(ComposeTree.texts(root).contains("model-7: one this stop"));
            assertFalse(ComposeTree.texts(root).contains("Thinking…"));
        } finally {
            // The servers stop even when an assertion fails, so a failed run leaves no port or
            // thread open.
            pages.stop(0);
            provider.stop();
        }
    }
}
