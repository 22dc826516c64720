package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.IncognitoBrowserActivity;
import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.offline.OfflinePagesActivity;
import com.zenveria.app.space.SpacesActivity;
import com.zenveria.app.transfer.TransferActivity;
import com.zenveria.app.userscript.manager.UserScriptsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComponentAccess;
import unnamed.DarkTheme;
import unnamed.PageLoader;
import unnamed.WebViewController;

/** The page menu: each item opens its screen or does its action on the shown page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserMenuTest {

    private HttpServer server;

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    @Test
    public void eachMenuItemOpensItsScreenOrDoesItsAction() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        BrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(page))).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != null
                && ComposeTree.texts(root).contains(BrowserRun.barText(page))));

        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("Downloads", DownloadsActivity.class.getName());
        screens.put("Offline pages", OfflinePagesActivity.class.getName());
        screens.put("User scripts", UserScriptsActivity.class.getName());
        screens.put("Transfer files", TransferActivity.class.getName());
        screens.put("Spaces", SpacesActivity.class.getName());
        screens.put("New incognito tab", IncognitoBrowserActivity.class.getName());
        screens.put("Settings", "com.zenveria.app.settings.activity.SettingsActivity");
        screens.put("Media", "com.zenveria.app.media.player.MediaHubActivity");
        screens.put("Vault", "com.zenveria.app.vault.VaultActivity");
        for (Map.Entry<String, String> screen : screens.entrySet()) {
            BrowserRun.menu(root, screen.getKey());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(screen.getKey(), started);
            assertEquals(screen.getKey(), screen.getValue(), started.getComponent().getClassName());
        }

        // Share opens the share sheet: copy link, and more (other apps).
        BrowserRun.menu(root, "Share");
        sheet("Copy link");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(page, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        BrowserRun.menu(root, "Share");
        sheet("More");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));

        BrowserRun.menu(root, "Find in page");
        assertTrue(activity.getPresenter().findInPage.open.getValue());

        WebViewController tab = activity.getPresenter().tabs.current().controller;
        BrowserRun.menu(root, "Night mode");
        assertTrue(tab.getThemeSettings().theme.getValue() instanceof DarkTheme);
        BrowserRun.menu(root, "Desktop site");
        assertTrue(BrowserRun.idleUntil(() -> tab.getDesktopMode()
                && BrowserRun.webViewUnder(root).getSettings().getUserAgentString().contains("Macintosh")));

        PageLoader loader = (PageLoader) ComponentAccess.applicationComponent(activity).rssProvider.get();
        BrowserRun.menu(root, "Save page");
        assertEquals(1, loader.getPublicStatus().getValue().getTotal());

        BrowserRun.menu(root, "Add to home screen");
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        assertEquals(page, shortcuts.getPinnedShortcuts().get(0).getIntent().getDataString());

        BrowserRun.menu(root, "Print");

        BrowserRun.menu(root, "New tab");
        assertTrue(BrowserRun.idleUntil(() -> activity.getPresenter().tabs.list.size() == 2));
    }

    /** Clicks the entry in the share sheet (a window of its own) and waits until the sheet is gone. */
    private static void sheet(String entry) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        View sheet = null;
        for (int i = 0; i < 400 && sheet == null; i++) {
            looper.runOneTask();
            for (View window : BrowserRun.windows()) {
                if (ComposeTree.texts(window).contains("Export PDF")) sheet = window;
            }
        }
        assertNotNull("no share sheet", sheet);
        assertTrue(ComposeTree.click(sheet, entry));
        for (int i = 0; i < 400 && BrowserRun.windows().contains(sheet); i++) looper.runOneTask();
        assertFalse("the sheet stays open", BrowserRun.windows().contains(sheet));
    }
}
