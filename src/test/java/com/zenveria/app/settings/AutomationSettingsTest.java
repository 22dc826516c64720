/*
 * Seeds macros.json with two automations, opens the automation page through SettingsActivity and
 * drives each rule's menu dialog. The pick helper waits for a new dialog and checks its header,
 * its items and which radio button is selected. It then taps an item and waits for the dialog to
 * close, after which the test reads the change back from the file. The selected helper finds the
 * radio state by walking both Android views and Compose semantics.
 */
package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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

    /** Taps the row and picks the item in the menu it opens, whose radio button selected is the rule's trigger. */
    private static void pick(View root, String row, int selected, String item) throws InterruptedException {
        // Remembering the previous dialog lets the wait below tell the new menu apart from one
        // left over from an earlier pick.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(ComposeTree.click(root, row));
        assertTrue(ComposeTree.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        Dialog shown = ShadowDialog.getLatestDialog();
        View menu = shown.getWindow().getDecorView();
        assertTrue(ComposeTree.texts(menu).toString(), shows(menu, row, "Run only when asked", "Run automatically on this page", "Delete"));
        assertEquals(selected, selected(menu));
        assertTrue(ComposeTree.click(menu, item));
        assertTrue(ComposeTree.idleUntil(() -> !shown.isShowing()));
    }

    @Test
    public void automationsAreListedAndTheirMenuSetsAutoRunOrDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "macros.json");
        // One automation points at a real address with a query, the other at text that is no
        // address, and neither has autoRun set.
        Files.write(file.toPath(), ("[{\"id\":\"1\",\"title\":\"Log in\",\"url\":\"https://a.example/login?x=1\"},"
                + "{\"id\":\"2\",\"title\":\"Notes\",\"url\":\"not an address\"}]").getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("screen", "AUTOMATION");
        View root = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
        // Each rule with its page's host and path (or the text it has when it is no address)
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Log in", "a.example/login", "Notes", "not an address"));

        // A fresh rule starts on Run only when asked, index 0; choosing the other item must write
        // autoRun true to the file.
        pick(root, "Log in", 0, "Run automatically on this page");
        assertTrue(ComposeTree.idleUntil(() -> read(file).contains("\"autoRun\":true")));

        pick(root, "Notes", 0, "Delete");
        assertTrue(ComposeTree.idleUntil(() -> !read(file).contains("Notes")));
        // After the earlier choice, the menu for Log in now has its second button, index 1,
        // selected.
        pick(root, "Log in", 1, "Delete");
        // With both rules deleted, the page falls back to its empty message.
        assertTrue(shows(root, "No automations yet"));
        assertFalse(ComposeTree.texts(root).contains("Log in"));
    }

    /** The index of the selected one among the menu's radio buttons (their selected states in drawing order). */
    private static int selected(View view) {
        List<Boolean> states = new ArrayList<>();
        // Android views are visited breadth-first from a queue; inside each Compose root the
        // unmerged semantics tree is walked depth-first, parent before children, because children
        // are pushed to the front of the pending list.
        List<View> views = new ArrayList<>(List.of(view));
        while (!views.isEmpty()) {
            View next = views.remove(0);
            if (next instanceof ViewRootForTest) {
                List<SemanticsNode> pending = new ArrayList<>(List.of(((ViewRootForTest) next).getSemanticsOwner().getUnmergedRootSemanticsNode()));
                while (!pending.isEmpty()) {
                    SemanticsNode node = pending.remove(0);
                    // Only nodes that carry the Selected property, such as radio buttons, add a
                    // state; the result is the position of the first true, or -1 when none is
                    // selected.
                    Boolean selected = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getSelected());
                    if (selected != null) states.add(selected);
                    pending.addAll(0, node.getChildren());
                }
            } else if (next instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) next).getChildCount(); i++) views.add(((ViewGroup) next).getChildAt(i));
            }
        }
        return states.indexOf(true);
    }

    /**
     * Turning an IOException into an AssertionError fails the test on a bad read and lets this
     * helper sit inside lambdas without declaring checked exceptions.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
