/*
 * Checks the spaces page of SettingsActivity against a spaces file copied from the examples and a
 * stored current space id. The repository is refreshed before the activity starts, so the page
 * lists the copied spaces. The page lists them in file order and marks only the current one.
 * Clicking a space starts WorkspaceEditActivity with that space's id, and "New space" starts it
 * without an id.
 */
package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ComponentAccess;
import unnamed.WorkspaceRepository;

/** The spaces page as SettingsActivity runs it: the stored spaces, the current one marked, each opening the editor; a new space. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class WorkspaceSettingsTest {

    @Test
    public void listsTheSpacesAndOpensEachInTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The spaces file lives in a "files" folder under the data directory, created here if
        // absent.
        File files = new File(app.getDataDir(), "files");
        files.mkdirs();
        // The source path is relative to the working directory; Files.copy without options throws
        // if the target already exists.
        Files.copy(Path.of("examples/spaces/files/workspaces.json"), new File(files, "workspaces.json").toPath());
        // commit() writes synchronously, so the current id is stored before the activity reads it.
        app.getSharedPreferences("current_workspace", 0).edit().putString("id", "work").commit();
        // The refresh below runs the suspend function from Java by passing the coroutine
        // continuation through runBlocking.
        WorkspaceRepository repository = (WorkspaceRepository) ComponentAccess.applicationComponent(app).networkProvider.get();
        // The app's start may have read the list before the file was written here: read it again.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.refresh(c));

        Intent intent = new Intent(app, SettingsActivity.class).putExtra("screen", "WORKSPACES");
        View root = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Space settings", "Home", "Work", "Shopping", "New space", "Current"));
        // The rows in the file's order, only the current space ("Work") marked
        List<String> texts = ComposeTree.texts(root);
        // Five texts from "Home" on: the "Current" badge follows directly after "Work", and no
        // other row has one.
        assertEquals(List.of("Home", "Work", "Current", "Shopping", "New space"), texts.subList(texts.indexOf("Home"), texts.indexOf("Home") + 5));

        assertTrue(ComposeTree.click(root, "Shopping"));
        // The editor is started through the application, so its intent is read from the
        // application's shadow.
        assertTrue(ComposeTree.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkspaceEditActivity.class.getName(), edit.getComponent().getClassName());
        // "shop" is the id the file gives the "Shopping" row, so the editor is told which space to
        // edit.
        assertEquals("shop", edit.getStringExtra("id"));
        assertTrue(ComposeTree.click(root, "New space"));
        assertTrue(ComposeTree.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        // A new space has no id yet, so the intent carries none.
        assertFalse(shadowOf(app).getNextStartedActivity().hasExtra("id"));
    }
}
