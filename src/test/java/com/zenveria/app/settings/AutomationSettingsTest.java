package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.block;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AutomationItemsBuilder;
import unnamed.ChoiceListModel;
import unnamed.ComponentAccess;
import unnamed.FlowPair;
import unnamed.MacroRepository;
import unnamed.SettingsItem;

/** The automation page: the stored automations with their page, a rule's menu sets it to run by itself or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AutomationSettingsTest {

    @SuppressWarnings("unchecked")
    private static List<SettingsItem> rows(AutomationItemsBuilder page) throws InterruptedException {
        return (List<SettingsItem>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> page.buildItems((Continuation) c));
    }

    @Test
    public void automationsAreListedAndTheirMenuSetsAutoRunOrDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "macros.json");
        Files.write(file.toPath(), ("[{\"id\":\"1\",\"title\":\"Log in\",\"url\":\"https://a.example/login?x=1\"},"
                + "{\"id\":\"2\",\"title\":\"Notes\",\"url\":\"not an address\"}]").getBytes(StandardCharsets.UTF_8));
        AutomationItemsBuilder page = new AutomationItemsBuilder(ComponentAccess.applicationComponent(app).createResources(), new MacroRepository(app));

        List<SettingsItem> rows = rows(page);
        assertEquals(2, rows.size());
        assertEquals("Log in", rows.get(0).getTitle());
        assertEquals("a.example/login", block(rows.get(0).getContent()));
        assertEquals("not an address", block(rows.get(1).getContent()));

        FlowPair menu = (FlowPair) rows.get(0).getAction();
        ChoiceListModel choices = (ChoiceListModel) block(menu.getOptions());
        assertEquals(3, choices.getItems().size());
        assertEquals(0, choices.getSelected());
        block(menu.getSelect(), 1);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("\"autoRun\":true"));
        assertEquals(1, ((ChoiceListModel) block(((FlowPair) rows(page).get(0).getAction()).getOptions())).getSelected());

        block(((FlowPair) rows(page).get(1).getAction()).getSelect(), 2);
        block(((FlowPair) rows(page).get(0).getAction()).getSelect(), 2);
        rows = rows(page);
        assertEquals(1, rows.size());
        assertEquals("No automations yet", rows.get(0).getTitle());
    }
}
