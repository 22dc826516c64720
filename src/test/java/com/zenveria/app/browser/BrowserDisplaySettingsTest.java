package com.zenveria.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.DefaultBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppComponents;
import unnamed.ChoiceListModel;
import unnamed.ComponentAccess;
import unnamed.DisplayLambda;
import unnamed.DisplaySettingsHolder;
import unnamed.DisplayValueLambda;
import unnamed.ListItem;
import unnamed.LocalDatabase;
import unnamed.SettingsStore;
import unnamed.TextSizeChooserState;
import unnamed.ThemeLambda;
import unnamed.ThemeMode;
import unnamed.ThemeValueLambda;

/** The display page: the theme choice and the black status bar switch reach the browser window, the text size new tabs; other switches are stored. */
@RunWith(RobolectricTestRunner.class)
public class BrowserDisplaySettingsTest {

    @SuppressWarnings("unchecked")
    private static Object block(Object block, Object... args) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> args.length == 0
                ? ((Function1<Object, Object>) block).invoke(c) : ((Function2<Object, Object, Object>) block).invoke(args[0], c));
    }

    @Test
    public void theThemeAndTheBlackStatusBarReachTheBrowserWindow() throws Exception {
        HttpServer pages = BrowserRun.pages();
        try {
            ActivityController<DefaultBrowserActivity> controller = Robolectric.buildActivity(DefaultBrowserActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/a.html")))).setup();
            BrowserActivity activity = controller.get();
            AppComponents graph = ComponentAccess.applicationComponent(activity);
            DisplaySettingsHolder display = new DisplaySettingsHolder(graph.createResources(), (LocalDatabase) graph.historyProvider.get(),
                    activity.getSystemService(ActivityManager.class));

            ChoiceListModel themes = (ChoiceListModel) block(new ThemeLambda(display, null, (byte) 0));
            List<String> labels = new ArrayList<>();
            for (ListItem item : themes.getItems()) {
                labels.add(item.getLabel());
            }
            assertEquals(List.of("Light", "Dark", "Black", "System default"), labels);
            assertEquals(3, themes.getSelected());

            // The black status bar switch.
            assertEquals(false, block(new DisplayLambda(display, null, (byte) 11)));
            assertEquals(false, activity.useBlackStatusBarStateFlow.getValue());
            block(new DisplayValueLambda(display, null, (byte) 7), true);
            assertTrue(BrowserRun.idleUntil(() -> Boolean.TRUE.equals(activity.useBlackStatusBarStateFlow.getValue())));
            assertEquals(true, block(new DisplayLambda(display, null, (byte) 11)));
            block(new DisplayValueLambda(display, null, (byte) 7), false);
            assertTrue(BrowserRun.idleUntil(() -> Boolean.FALSE.equals(activity.useBlackStatusBarStateFlow.getValue())));

            // Picking "Black": the window's theme and its status bar follow.
            block(new ThemeValueLambda(display, null, (byte) 0), 2);
            assertTrue(BrowserRun.idleUntil(() -> activity.appThemeStateFlow.getValue() == ThemeMode.BLACK));
            assertTrue(BrowserRun.idleUntil(() -> Boolean.TRUE.equals(activity.useBlackStatusBarStateFlow.getValue())));
            assertEquals("Black", block(new DisplayLambda(display, null, (byte) 4)));
            SettingsStore next = new SettingsStore(graph.preferences);
            next.restore(activity);
            assertEquals(ThemeMode.BLACK, next.themePreference.getValue());

            // A switch the window doesn't read is stored.
            assertEquals(true, block(new DisplayLambda(display, null, (byte) 8)));
            block(new DisplayValueLambda(display, null, (byte) 4), false);
            assertEquals(false, block(new DisplayLambda(display, null, (byte) 8)));
            assertFalse(activity.getSharedPreferences("display", 0).getBoolean("pull_to_refresh", true));

            // The text size: the chooser's step 1 (26 sp against the default 18) is stored and a new tab's WebView zooms its text.
            View root = activity.getWindow().getDecorView();
            WebView first = BrowserRun.webViewUnder(root);
            assertEquals(100, first.getSettings().getTextZoom());
            assertEquals(new TextSizeChooserState(3), block(new DisplayLambda(display, null, (byte) 7)));
            block(new ThemeValueLambda(display, null, (byte) 2), 1);
            assertEquals("144%", block(new DisplayLambda(display, null, (byte) 6)));
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BrowserRun.url(pages, "/b.html"))));
            assertTrue(BrowserRun.idleUntil(() -> BrowserRun.webViewUnder(root) != first));
            assertEquals(144, BrowserRun.webViewUnder(root).getSettings().getTextZoom());
            next = new SettingsStore(graph.preferences);
            next.restore(activity);
            assertEquals(144, (int) next.textZoom.getValue());
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            pages.stop(0);
        }
    }
}
