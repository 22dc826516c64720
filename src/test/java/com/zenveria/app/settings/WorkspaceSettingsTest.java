package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.block;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.SettingsItem;
import unnamed.SingleAction;
import unnamed.WorkspaceRefLambda;
import unnamed.WorkspaceRepository;
import unnamed.WorkspaceSettingsBuilder;

/** The spaces page: the stored spaces, the current one marked, each opening the editor; a new space. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceSettingsTest {

    @Test
    public void listsTheSpacesAndOpensEachInTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File files = new File(app.getDataDir(), "files");
        files.mkdirs();
        Files.copy(Path.of("examples/spaces/files/workspaces.json"), new File(files, "workspaces.json").toPath());
        app.getSharedPreferences("current_workspace", 0).edit().putString("id", "work").commit();
        AppComponents graph = ComponentAccess.applicationComponent(app);
        WorkspaceRepository repository = (WorkspaceRepository) graph.networkProvider.get();
        // The app's start may have read the list before the file was written here: read it again.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.refresh(c));
        WorkspaceSettingsBuilder section = new WorkspaceSettingsBuilder(graph.createResources(), repository, graph.application);

        // The page's loader, as SettingsPageContent binds it.
        List<?> rows = (List<?>) block(new WorkspaceRefLambda(1, section, WorkspaceSettingsBuilder.class, "entries",
                "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4));
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            titles.add(((SettingsItem) row).getTitle());
        }
        assertEquals(List.of("Home", "Work", "Shopping", "New space"), titles);
        assertNull(((SettingsItem) rows.get(0)).getContent());
        assertEquals("Current", block(((SettingsItem) rows.get(1)).getContent()));

        block(((SingleAction) ((SettingsItem) rows.get(2)).getAction()).getBlock());
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkspaceEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("shop", edit.getStringExtra("id"));
        block(((SingleAction) ((SettingsItem) rows.get(3)).getAction()).getBlock());
        assertFalse(shadowOf(app).getNextStartedActivity().hasExtra("id"));
    }
}
