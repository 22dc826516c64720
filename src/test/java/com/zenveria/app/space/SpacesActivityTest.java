/*
 * Checks SpacesActivity, which lists the stored spaces as cards and switches space on a tap. open
 * writes two spaces and makes the second current, then starts the activity and waits for the list
 * to load. The first test checks the single "Current" badge. The second checks that tapping the
 * other space stores its id and starts RestartActivity with the switch's extras.
 */
package com.zenveria.app.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenveria.app.ComposeTree;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpacesActivityTest {

    /**
     * Prepares the spaces file and current id before starting the activity, so its first load sees
     * them.
     */
    private static View open(Application app) throws Exception {
        File spaces = new File(app.getDataDir(), "files/workspaces.json");
        spaces.getParentFile().mkdirs();
        // The first space has notes, shown on its card; the second has a colour index.
        Files.writeString(spaces.toPath(), "[{\"id\":\"home\",\"name\":\"Home\",\"notes\":\"Personal\"},"
                + "{\"id\":\"work\",\"name\":\"Work\",\"color\":2}]");
        // commit() stores the current id synchronously before the activity starts.
        app.getSharedPreferences("current_workspace", Context.MODE_PRIVATE).edit().putString("id", "work").commit();
        SpacesActivity activity = Robolectric.buildActivity(SpacesActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list loads asynchronously: up to 40 rounds of a 25 ms sleep plus 50 ms of looper
        // time, about 3 s, until "Home" shows.
        for (int i = 0; i < 40 && !ComposeTree.texts(root).contains("Home"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The view is returned even if "Home" never showed; the tests' own checks then fail.
        return root;
    }

    @Test
    public void listsTheWorkspacesWithTheCurrentOneMarked() throws Exception {
        View root = open(RuntimeEnvironment.getApplication());
        List<String> texts = ComposeTree.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Personal", "Work")));
        // One badge, on the current workspace's card (the last card)
        assertEquals(texts.indexOf("Current"), texts.lastIndexOf("Current"));
        // If no badge showed, both indexes are -1 and this fails, so exactly one badge must follow
        // the "Work" text.
        assertTrue(texts.indexOf("Current") > texts.indexOf("Work"));
    }

    @Test
    public void tappingAnotherWorkspaceSwitchesToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View root = open(app);
        assertTrue(ComposeTree.click(root, "Home"));
        // Idling the main looper lets the tap's work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(app).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(RestartActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("Home", restart.getStringExtra("switching_to"));
        // "leaving" holds the id of the space that was current before the tap.
        assertEquals("work", restart.getStringExtra("leaving"));
        // The new current id is stored before the restart, so the next process starts in it.
        assertEquals("home", app.getSharedPreferences("current_workspace", Context.MODE_PRIVATE).getString("id", null));
    }
}
