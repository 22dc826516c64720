package com.zenveria.app.browser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The page's automation sheet (tools' Automation); BrowserUserScriptsSheetTest drives this page's user scripts (a JVM each, as a sheet's popup left open stalls the next test). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserPageSheetsTest {

    private HttpServer server;
    private BrowserActivity activity;
    private View root;
    private String page;

    @Before
    public void openPage() throws Exception {
        server = BrowserRun.pages();
        page = BrowserRun.url(server, "/page.html");
        activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        root = activity.getWindow().getDecorView();
    }

    @After
    public void stopServer() {
        // No idle here: a popup's position check asks for frames without end while the clock stands still.
        server.stop(0);
    }

    @Test
    public void theToolsAutomationSavesAMacroForThePage() throws Exception {
        BrowserRun.menu(root, "Tools");
        assertTrue(ComposeTree.click(window("Automation"), "Automation"));
        View sheet = window("Save automation (0 steps)");
        assertTrue(ComposeTree.type(sheet, "Name", "Morning check"));
        assertTrue(ComposeTree.click(sheet, "Run automatically on this page"));
        clickAndWaitClosed(sheet, "Save");
        File macros = new File(activity.getFilesDir(), "macros.json");
        assertTrue(BrowserRun.idleUntil(() -> read(macros).contains(page)));
        String saved = read(macros);
        assertTrue(saved, saved.contains("\"title\":\"Morning check\"") && saved.contains("\"autoRun\":true"));
    }

    /** The window (a dialog or sheet) that shows the text, once the looper has run up to it. */
    static View window(String text) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 400; i++) {
            for (View window : BrowserRun.windows()) {
                if (ComposeTree.texts(window).contains(text)) return window;
            }
            looper.runOneTask();
        }
        throw new AssertionError("no window shows " + text);
    }

    /** Clicks the text in the sheet and steps the looper until the sheet's window is gone (its animation asks for frames without end). */
    static void clickAndWaitClosed(View sheet, String text) {
        assertTrue(ComposeTree.click(sheet, text));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 400 && BrowserRun.windows().contains(sheet); i++) looper.runOneTask();
        assertFalse("the sheet stays open", BrowserRun.windows().contains(sheet));
    }

    private static String read(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (Exception e) {
            return "";
        }
    }
}
