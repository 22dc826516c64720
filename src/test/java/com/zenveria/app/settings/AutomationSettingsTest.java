package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The automation page as SettingsActivity runs it: the stored automations with their page, a rule's menu sets it to run by itself or deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class AutomationSettingsTest {

    /** Taps the row and picks the item in the menu it opens. */
    private static void pick(View root, String row, String item) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(ComposeTree.click(root, row));
        assertTrue(ComposeTree.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        Dialog shown = ShadowDialog.getLatestDialog();
        View menu = shown.getWindow().getDecorView();
        assertTrue(ComposeTree.texts(menu).toString(), shows(menu, row, "Run only when asked", "Run automatically on this page", "Delete"));
        assertTrue(ComposeTree.click(menu, item));
        assertTrue(ComposeTree.idleUntil(() -> !shown.isShowing()));
    }

    @Test
    public void automationsAreListedAndTheirMenuSetsAutoRunOrDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "macros.json");
        Files.write(file.toPath(), ("[{\"id\":\"1\",\"title\":\"Log in\",\"url\":\"https://a.example/login?x=1\"},"
                + "{\"id\":\"2\",\"title\":\"Notes\",\"url\":\"not an address\"}]").getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("screen", "AUTOMATION");
        View root = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
        // Each rule with its page's host and path (or the text it has when it is no address)
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Log in", "a.example/login", "Notes", "not an address"));

        pick(root, "Log in", "Run automatically on this page");
        assertTrue(ComposeTree.idleUntil(() -> read(file).contains("\"autoRun\":true")));

        pick(root, "Notes", "Delete");
        assertTrue(ComposeTree.idleUntil(() -> !read(file).contains("Notes")));
        pick(root, "Log in", "Delete");
        assertTrue(shows(root, "No automations yet"));
        assertFalse(ComposeTree.texts(root).contains("Log in"));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
