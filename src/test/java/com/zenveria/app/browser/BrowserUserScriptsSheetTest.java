/*
 * Drives the browser's page menu to the User scripts sheet, first with no scripts and then with
 * three, and checks which of them the sheet lists. BrowserRun serves the pages and opens the
 * activity. The test then swaps the script list in through the application component's
 * pushProvider and reopens the sheet, so the second listing sees the new rules. The server started
 * in the test is stopped after it.
 */
package com.zenveria.app.browser;

import static com.zenveria.app.browser.BrowserPageSheetsTest.clickAndWaitClosed;
import static com.zenveria.app.browser.BrowserPageSheetsTest.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.userscript.manager.UserScriptsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ComponentAccess;
import unnamed.ScriptMetadata;
import unnamed.WebViewRepository;

/** This page's user scripts: the page menu's User scripts sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserUserScriptsSheetTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theUserScriptsSheetListsThePagesScriptsAndManageOpensTheManager() throws Exception {
        server = BrowserRun.pages();
        String page = BrowserRun.url(server, "/page.html");
        BrowserActivity activity = BrowserRun.open(DefaultBrowserActivity.class, page);
        View root = activity.getWindow().getDecorView();
        BrowserRun.menu(root, "User scripts");
        // With no rules set the sheet shows its empty text, and tapping Manage user scripts must
        // both close the sheet and start UserScriptsActivity.
        clickAndWaitClosed(window("No user script runs on this page"), "Manage user scripts");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserScriptsActivity.class.getName(), started.getComponent().getClassName());

        WebViewRepository scripts = ComponentAccess.applicationComponent(activity).pushProvider.get();
        // Of the three rules only Here should match: Excluded matches any scheme on the host but
        // its @exclude names this very page, and Elsewhere matches another host.
        scripts.rules.setValue(List.of(script("Here", "http://127.0.0.1/*", ""), script("Excluded", "*://127.0.0.1/*", page),
                script("Elsewhere", "https://example.org/*", "")));
        BrowserRun.menu(root, "User scripts");
        View sheet = window("Here");
        List<String> texts = ComposeTree.texts(sheet);
        assertFalse(texts.contains("Excluded"));
        assertFalse(texts.contains("Elsewhere"));
        assertFalse(texts.contains("No user script runs on this page"));
        clickAndWaitClosed(sheet, "Manage user scripts");
    }

    private static unnamed.ScriptMatch script(String name, String match, String exclude) {
        // Builds a metadata block from name, match and exclude; an empty exclude leaves the
        // @exclude line out entirely.
        return ScriptMetadata.toScript("// ==UserScript==\n// @name " + name + "\n// @match " + match + "\n"
                + (exclude.isEmpty() ? "" : "// @exclude " + exclude + "\n") + "// ==/UserScript==\n", "");
    }
}
