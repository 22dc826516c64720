/*
 * Runs one long scenario over the display settings page, with each step relying on the state the
 * previous ones left. The browser opens a served page, and BrowserRun.settings opens the DISPLAY
 * page. Each control is changed through the Compose tree, and the test checks the activity's state
 * flows, the "display" shared preferences, DarkModeOverride, and a fresh SettingsStore restored
 * from the same preferences. The text-size sheet is driven by stepping the main looper one task at
 * a time (step) and by moving its slider through its semantics action (setSlider). A second intent
 * then opens a new tab, whose WebView must carry the new text zoom and a disabled pull to refresh.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.DarkModeOverride;
import unnamed.SettingsStore;
import unnamed.ThemeMode;

/**
 * The display page as SettingsActivity runs it: the theme choice and the black status bar switch reach the browser window,
 * the text size chosen in its sheet new tabs; other switches are stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class BrowserDisplaySettingsTest {

    @Test
    public void theThemeTheBlackStatusBarPullToRefreshDarkeningAndTheTextSizeReachTheBrowser() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            BrowserActivity activity = controller.get();
            AppComponents graph = ComponentAccess.applicationComponent(activity);
            View page = BrowserRun.settings("DISPLAY");
            // The choice rows show their values: the theme's name, the default text size's zoom.
            assertTrue(ComposeTree.texts(page).toString(), shows(page, "Theme", "System default", "Text size", "100%"));

            assertTrue(ComposeTree.click(page, "Theme"));
            View themes = BrowserRun.dialog(null, "Light", "Dark", "Black", "System default");
            // subList(1, 5) skips the dialog's first text and takes the four options in their
            // shown order.
            assertEquals(List.of("Light", "Dark", "Black", "System default"), ComposeTree.texts(themes).subList(1, 5));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(themes, "System default"))));
            // Cancel leaves the theme at "System default"; the theme is only changed later,
            // through choose.
            assertTrue(ComposeTree.click(themes, "Cancel"));
            assertTrue(ComposeTree.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));

            // The black status bar switch.
            assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "Black status bar"))));
            assertEquals(false, activity.useBlackStatusBarStateFlow.getValue());
            assertTrue(ComposeTree.click(page, "Black status bar"));
            assertTrue(BrowserRun.idleUntil(() -> Boolean.TRUE.equals(activity.useBlackStatusBarStateFlow.getValue())));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "Black status bar"))));
            assertTrue(ComposeTree.click(page, "Black status bar"));
            assertTrue(BrowserRun.idleUntil(() -> Boolean.FALSE.equals(activity.useBlackStatusBarStateFlow.getValue())));

            // Picking "Black": the window's theme and its status bar follow.
            BrowserRun.choose(page, "Theme", "Black");
            assertTrue(BrowserRun.idleUntil(() -> activity.appThemeStateFlow.getValue() == ThemeMode.BLACK));
            // Picking Black turns the black status bar flow on even though the switch itself was
            // left off.
            assertTrue(BrowserRun.idleUntil(() -> Boolean.TRUE.equals(activity.useBlackStatusBarStateFlow.getValue())));
            assertTrue(shows(page, "Black"));
            // A new SettingsStore restored from the same preferences proves the theme was
            // persisted, not only held in memory.
            SettingsStore next = new SettingsStore(graph.preferences);
            next.restore(activity);
            assertEquals(ThemeMode.BLACK, next.themePreference.getValue());

            // Pull to refresh, which the window's next tab follows, and darkening, which the next tab's pages take.
            assertTrue(ComposeTree.idleUntil(() -> Boolean.TRUE.equals(ComposeTree.checked(page, "Pull to refresh"))));
            assertTrue(ComposeTree.click(page, "Pull to refresh"));
            assertTrue(ComposeTree.idleUntil(() -> Boolean.FALSE.equals(ComposeTree.checked(page, "Pull to refresh"))));
            assertFalse(activity.getSharedPreferences("display", 0).getBoolean("pull_to_refresh", true));
            // Darkening starts enabled, and its switch must clear DarkModeOverride's global flag.
            assertTrue(DarkModeOverride.isEnabled());
            assertTrue(ComposeTree.click(page, "Darken web pages"));
            assertTrue(ComposeTree.idleUntil(() -> !DarkModeOverride.isEnabled()));

            // The text size: the chooser is a bottom sheet (a window of its own) with the preview title, the slider and OK; its
            // animation asks for frames while the clock stands still, so the looper is stepped task by task.
            View root = activity.getWindow().getDecorView();
            WebView first = BrowserRun.webViewUnder(root);
            // The first tab starts at 100% text zoom, matching the row's shown value.
            assertEquals(100, first.getSettings().getTextZoom());
            assertTrue(ComposeTree.click(page, "Text size"));
            // The sheet is expected as the first entry of ComposeTree.windows(): not the settings
            // page, and showing OK.
            assertTrue(step(() -> ComposeTree.windows().get(0) != page && ComposeTree.texts(ComposeTree.windows().get(0)).contains("OK")));
            View sheet = ComposeTree.windows().get(0);
            assertTrue(ComposeTree.texts(sheet).toString(), ComposeTree.texts(sheet).contains("Text size"));
            // The slider's far end is the largest step (0): 30 sp against the default 18 sp.
            assertTrue(setSlider(sheet, 5f));
            assertTrue(ComposeTree.click(sheet, "OK"));
            // The saved "text_size" must become 0 (3 is only the read's default), and the sheet
            // window must be gone.
            assertTrue(step(() -> activity.getSharedPreferences("display", 0).getInt("text_size", 3) == 0
                    && !ComposeTree.windows().contains(sheet)));
            // After OK, the row reads 166%, and the tab manager's object holds 166 as its text
            // zoom.
            assertTrue(ComposeTree.texts(page).toString(), shows(page, "166%"));
            // The tab manager provider's object is cast to SettingsStore, so the live store is
            // read rather than a new one.
            assertEquals(166, (int) ((SettingsStore) graph.tabManagerProvider.get()).textZoom.getValue());
            // A new tab's WebView zooms its text.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            assertEquals(166, BrowserRun.webViewUnder(root).getSettings().getTextZoom());
            // Climbs from the new WebView to its nearest SwipeRefreshLayout ancestor, which must
            // be disabled because pull to refresh was turned off.
            ViewParent refresh = BrowserRun.webViewUnder(root).getParent();
            while (!(refresh instanceof SwipeRefreshLayout)) refresh = refresh.getParent();
            assertFalse(((SwipeRefreshLayout) refresh).isEnabled());
            // Restoring again from the same preferences shows the 166 zoom was persisted.
            next = new SettingsStore(graph.preferences);
            next.restore(activity);
            assertEquals(166, (int) next.textZoom.getValue());
        } finally {
            // Runs whatever the main looper still holds before the page server stops.
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }

    /**
     * Runs main looper tasks one at a time until the condition holds and returns its final value,
     * so running out of steps reads as false. The 2000-step cap ends the loop even when frame
     * requests keep queuing new tasks.
     */
    private static boolean step(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        return condition.getAsBoolean();
    }

    /** Moves the first slider in the window to value (its semantics' set-progress action); false when there is none. */
    @SuppressWarnings("unchecked")
    private static boolean setSlider(View view, float value) {
        // A Compose root's unmerged semantics tree is searched breadth first, and the first node
        // with a set-progress action receives the value.
        if (view instanceof ViewRootForTest) {
            List<SemanticsNode> pending = new ArrayList<>(List.of(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode()));
            while (!pending.isEmpty()) {
                SemanticsNode node = pending.remove(0);
                AccessibilityAction<Function1<Float, Boolean>> action =
                        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetProgress());
                // The action's own answer is returned, so a node that rejects the value ends the
                // search with false instead of trying later nodes.
                if (action != null) return action.getAction().invoke(value);
                pending.addAll(node.getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (setSlider(((ViewGroup) view).getChildAt(i), value)) return true;
            }
        }
        // Plain views, and trees with no slider, end here.
        return false;
    }
}
