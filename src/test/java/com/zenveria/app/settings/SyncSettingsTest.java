package com.zenveria.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenveria.app.BrowserApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.JoinedResult;
import unnamed.PairedFlow;
import unnamed.SettingsItem;
import unnamed.SettingsRowLoader;
import unnamed.SingleFlow;
import unnamed.SwitchItem;
import unnamed.SyncSettingsHolder;
import unnamed.Syncer;
import unnamed.WebDavStandIn;

/** The sync page: the WebDAV account entered in its rows, sync now to the local WebDAV stand-in, automatic sync. */
@RunWith(RobolectricTestRunner.class)
public class SyncSettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WebDavStandIn dav;

    @Before
    public void setUp() throws Exception {
        dav = new WebDavStandIn(folder.getRoot(), 0, "alice", "secret");
    }

    @After
    public void tearDown() {
        dav.stop();
    }

    @SuppressWarnings("unchecked")
    private static Object block(Object block, Object... args) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> args.length == 0
                ? ((Function1<Object, Object>) block).invoke(c) : ((Function2<Object, Object, Object>) block).invoke(args[0], c));
    }

    private static Object save(Object row, String text) throws Exception {
        return block(((PairedFlow) ((SettingsItem) row).getAction()).getSave(), text);
    }

    @Test
    public void theAccountEnteredInTheRowsSyncsTheProfileToTheServer() throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        AppComponents graph = ComponentAccess.applicationComponent(app);
        SyncSettingsHolder sync = new SyncSettingsHolder(graph.createResources(), graph.application, (Syncer) graph.eventBus.get());
        List<?> rows = (List<?>) block(new SettingsRowLoader(1, sync, SyncSettingsHolder.class, "entries",
                "entries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 22));
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            titles.add(row instanceof SettingsItem ? ((SettingsItem) row).getTitle() : ((SwitchItem) row).getTitle());
        }
        assertEquals(List.of("About sync", "Server", "User name", "Account password", "Sync passphrase", "Sync automatically", "Sync now"), titles);
        Object syncNow = ((SingleFlow) ((SettingsItem) rows.get(6)).getAction()).getBlock();
        assertEquals("Set a server first", block(syncNow));

        assertEquals("Enter the http or https address of a WebDAV folder", ((JoinedResult) save(rows.get(1), "ftp://127.0.0.1/")).getMessage());
        String server = "http://127.0.0.1:" + dav.port() + "/";
        save(rows.get(1), server);
        save(rows.get(2), "alice");
        save(rows.get(3), "wrong");
        assertEquals(server, block(((SettingsItem) rows.get(1)).getContent()));
        assertEquals("Stored", block(((SettingsItem) rows.get(3)).getContent()));
        assertTrue(((String) block(syncNow)).startsWith("Sync failed: "));

        save(rows.get(3), "secret");
        File notes = new File(app.getFilesDir(), "notes/a.txt");
        notes.getParentFile().mkdirs();
        Files.writeString(notes.toPath(), "one");
        assertEquals("Synced", block(syncNow));
        try (ZipFile zip = new ZipFile(new File(folder.getRoot(), "main/profile.zip"))) {
            assertEquals("one", new String(zip.getInputStream(zip.getEntry("notes/a.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("Already up to date", block(syncNow));

        SwitchItem auto = (SwitchItem) rows.get(5);
        assertEquals(false, block(auto.getChecked()));
        block(auto.getOnChange(), true);
        assertEquals(true, block(auto.getChecked()));
    }
}
