package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.media.player.PlayerActivity;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.global.R;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadItem;
import unnamed.DownloadManager2;
import unnamed.DownloadState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserPromptsTest {

    /**
     * The Robolectric application whose SharedPreferences and ClipboardManager the tests fill
     * before the activity starts and inspect afterwards.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the browser and waits for the dialog it shows (consent, prompt or clipboard offer). */
    private static DefaultBrowserActivity open() throws InterruptedException {
        DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class).setup().get();
        // setup() runs the activity through create, start and resume, and the prompt appears only
        // after later looper work. The assert fails the test if idleUntil gives up before any
        // dialog is shown.
        assertTrue(BrowserRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        return activity;
    }

    private void consented() {
        // commit() writes synchronously, so the values are stored before the next activity is
        // built. Version 1 with agreed true is the same state that pressing accept stores in the
        // first test.
        app.getSharedPreferences("privacy_consent", 0).edit().putInt("version", 1).putBoolean("agreed", true).commit();
        app.getSharedPreferences("prompts", 0).edit().putBoolean("onboarding_done", true).commit();
    }

    /** Whether a WebView of the window was asked to load url. */
    private static boolean loaded(DefaultBrowserActivity activity, String url) {
        List<WebView> pages = new ArrayList<>();
        webViews(activity.getWindow().getDecorView(), pages);
        // Compares against each WebView's last loaded URL from its shadow. A view that loaded url
        // and then loaded another page no longer matches.
        return pages.stream().anyMatch(page -> url.equals(shadowOf(page).getLastLoadedUrl()));
    }

    private static void webViews(View view, List<WebView> out) {
        // A WebView is itself a ViewGroup, so the depth-first walk also descends into it after
        // adding it.
        if (view instanceof WebView) out.add((WebView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void firstRunAsksForConsentThenShowsOnboarding() throws Exception {
        // No preferences are set yet, so the dialog open() waits for is the consent dialog.
        DefaultBrowserActivity activity = open();
        Dialog consent = ShadowDialog.getLatestDialog();
        View consentRoot = consent.getWindow().getDecorView();
        List<String> texts = ComposeTree.texts(consentRoot);
        assertTrue(texts.contains(activity.getString(R.string.privacy_title)));
        // The first commit's consent text: the two documents as links, three points and the decline note.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.privacy_consent_intro_start)
                + activity.getString(R.string.user_agreement) + activity.getString(R.string.privacy_consent_intro_and)
                + activity.getString(R.string.privacy_policy) + activity.getString(R.string.privacy_consent_intro_end)));
        // Each point must appear as its own text with a "· " prefix, so a point merged into
        // another line or missing its bullet fails.
        for (int point : new int[] {R.string.privacy_consent_point_local, R.string.privacy_consent_point_stats,
                R.string.privacy_consent_point_services}) {
            assertTrue(texts.toString(), texts.contains("· " + activity.getString(point)));
        }
        assertTrue(texts.contains(activity.getString(R.string.privacy_consent_decline_note)));

        // Accept is found by its text in the dialog's tree. Once the dialog closes, the stored
        // version and agreement are checked.
        assertTrue(ComposeTree.click(consentRoot, activity.getString(R.string.privacy_accept)));
        // The wait's result is not asserted here; the assertFalse on isShowing below fails the
        // test if the dialog stays open.
        BrowserRun.idleUntil(() -> !consent.isShowing());
        SharedPreferences stored = app.getSharedPreferences("privacy_consent", 0);
        assertEquals(1, stored.getInt("version", 0));
        assertTrue(stored.getBoolean("agreed", false));
        assertFalse(consent.isShowing());

        View root = activity.getWindow().getDecorView();
        // Onboarding is looked for in the activity's own window, not in a dialog.
        assertTrue(BrowserRun.idleUntil(() -> ComposeTree.texts(root).contains(activity.getString(R.string.onboarding_title))));
        assertTrue(ComposeTree.click(root, activity.getString(R.string.onboarding_done)));
        BrowserRun.idleUntil(() -> !ComposeTree.texts(root).contains(activity.getString(R.string.onboarding_title)));
        // The done flag is persisted, so a later start shows no onboarding.
        assertTrue(app.getSharedPreferences("prompts", 0).getBoolean("onboarding_done", false));
        assertFalse(ComposeTree.texts(root).contains(activity.getString(R.string.onboarding_title)));
    }

    @Test
    public void secondOpenAsksToBecomeTheDefaultBrowser() throws Exception {
        // Consent and onboarding are marked done, so neither one hides the default-browser prompt.
        consented();
        // Another browser is the user's default, so this app is not.
        ComponentName other = new ComponentName("org.example.browser", "org.example.browser.Main");
        // The filter matches http VIEW intents. Registering another activity as their preferred
        // handler makes this app not the default.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, web);
        app.getPackageManager().addPreferredActivity(web, IntentFilter.MATCH_CATEGORY_SCHEME, null, other);
        // The browser role must be available for the role request intent to be started.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_BROWSER);

        // A full first start to destroy shows no dialog, so the prompt belongs to a later start,
        // which open() performs next.
        Robolectric.buildActivity(DefaultBrowserActivity.class).setup().pause().stop().destroy();
        assertNull(ShadowDialog.getLatestDialog());
        DefaultBrowserActivity activity = open();
        Dialog prompt = ShadowDialog.getLatestDialog();
        View promptRoot = prompt.getWindow().getDecorView();
        assertTrue(ComposeTree.texts(promptRoot).contains(activity.getString(R.string.default_browser_title)));

        assertTrue(ComposeTree.click(promptRoot, activity.getString(R.string.default_browser_set)));
        BrowserRun.idleUntil(() -> !prompt.isShowing());
        assertFalse(prompt.isShowing());
        // The asked flag is stored when the user taps set.
        assertTrue(app.getSharedPreferences("prompts", 0).getBoolean("default_browser_asked", false));
        // The role is requested with startActivityForResult; its action and role extra identify
        // the request to hold the browser role.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        assertEquals(RoleManager.ROLE_BROWSER, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
    }

    @Test
    public void clipboardMediaLinkIsOfferedOnceAndPlaysOrDownloads() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler answers with 2048 zero bytes typed video/mp4, so the downloaded file's
        // length can be checked exactly.
        server.createContext("/clip.mp4", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[2048]);
            exchange.close();
        });
        server.start();
        try {
            consented();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
            // The link sits inside other text ("see " before it and "." after it). The download
            // URL later equals url without the period, so the link is picked out of the
            // surrounding text.
            app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", "see " + url + "."));
            DefaultBrowserActivity activity = open();
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.clipboard_media_title),
                    ((TextView) offer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

            // The same clip is not offered again.
            offer.dismiss();
            // Checking the same clip again creates no dialog, so the latest dialog is still the
            // dismissed offer.
            activity.checkClipboard();
            assertSame(offer, ShadowDialog.getLatestDialog());

            // The neutral button downloads. Its listener still runs although the dialog was
            // dismissed.
            offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            DownloadManager2 engine = (DownloadManager2) activity.downloadHelper.downloadQueue.get();
            // Waits until the engine lists an item and the first item has reached FINISHED.
            BrowserRun.idleUntil(() -> !engine.getDownloadsView().getValue().isEmpty()
                    && engine.getDownloadsView().getValue().get(0).state == DownloadState.FINISHED);
            List<DownloadItem> items = engine.getDownloadsView().getValue();
            assertEquals(1, items.size());
            DownloadItem download = items.get(0);
            assertEquals(url, download.url);
            // The target file has the 2048 bytes the server sent.
            assertEquals(2048L, download.targetFile.length());

            // Play opens the player on the link.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the posted work of the click, so the player start is recorded before it is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent play = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(url, play.getDataString());

            // A link the browser copies itself (copy link) is not offered; one copied elsewhere is.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // A link copied through the browser's own navigator is not offered, so the latest
            // dialog stays the old offer.
            activity.getPresenter().viewModel.getNavigator().copyToClipboard(url + "?own");
            activity.checkClipboard();
            assertSame(offer, ShadowDialog.getLatestDialog());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // A different link set directly on the clipboard produces a new offer dialog.
            app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", url + "?other"));
            activity.checkClipboard();
            assertNotSame(offer, ShadowDialog.getLatestDialog());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aRefusedStreamFromTheClipboardOfferShowsTheWindowsMessageOnce() throws Exception {
        // No context is registered, so the server answers every request with 404, including the
        // .m3u8 link below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            consented();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gone/index.m3u8";
            app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", url));
            DefaultBrowserActivity activity = open();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            assertTrue(BrowserRun.idleUntil(() -> activity.getString(R.string.media_download_restricted).equals(ShadowToast.getTextOfLatestToast())));
            // The message is also cleared from the UI state, after which the toast count is
            // checked.
            assertTrue(BrowserRun.idleUntil(() -> activity.getPresenter().viewModel.getUiState().getValue().getMessage() == null));
            // Exactly one toast, so the refused-download message is not shown a second time.
            assertEquals(1, ShadowToast.shownToastCount());
            // A refused stream leaves no entry in the download list.
            assertTrue(((DownloadManager2) activity.downloadHelper.downloadQueue.get()).getDownloadsView().getValue().isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
