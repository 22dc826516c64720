package com.zenveria.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponents;
import unnamed.CacheLoader;
import unnamed.ComponentAccess;
import unnamed.ContentBlockingSection;
import unnamed.ContentSyncHolder;
import unnamed.JoinedResult;
import unnamed.LocalDatabase;
import unnamed.PairedAction;
import unnamed.SettingsItem;
import unnamed.SettingsRowLoader;
import unnamed.SettingsStateHolder;
import unnamed.SourceFactory;
import unnamed.ToggleLambda;
import unnamed.UpdateChecker;

/** The ad-block settings: filter lists from a local server, update all, remove (the user's filters and allowed sites: AdblockSettingsPageTest). */
@RunWith(RobolectricTestRunner.class)
public class AdblockSettingsTest {

    private HttpServer server;
    private final AtomicInteger listRequests = new AtomicInteger();
    private Application app;
    private ContentSyncHolder blocker;
    private ContentBlockingSection section;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.txt", exchange -> {
            listRequests.incrementAndGet();
            byte[] bytes = "! Title: test list\n||ads.example^\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // As SettingsActivity builds the section from the app graph.
        AppComponents graph = ComponentAccess.applicationComponent(app);
        blocker = (ContentSyncHolder) graph.proxyProvider.get();
        section = new ContentBlockingSection(graph.createResources(), (LocalDatabase) graph.historyProvider.get(),
                (SourceFactory) graph.adblockProvider.get(), (CacheLoader) graph.filterProvider.get(), blocker,
                (UpdateChecker) graph.updateProvider.get());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Object run(Function1<Continuation<Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke((Continuation<Object>) continuation));
    }

    private String message(Function1<Continuation<Object>, Object> block) throws Exception {
        return ((JoinedResult) run(block)).getMessage();
    }

    @SuppressWarnings("unchecked")
    private List<SettingsItem> rows(Function1<Continuation<Object>, Object> loader) throws Exception {
        return (List<SettingsItem>) run(loader);
    }

    /** A page's rows through its loader, as SettingsPageContent binds it (2 the lists, 3 the user's filters). */
    @SuppressWarnings("unchecked")
    private List<SettingsItem> page(int id, String name) throws Exception {
        SettingsRowLoader loader = new SettingsRowLoader(1, section, SettingsStateHolder.class, name,
                name + "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) id);
        return (List<SettingsItem>) run(c -> loader.invoke(c));
    }

    private String stored() throws Exception {
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "adblock/lists.json").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aListAddedByItsAddressIsDownloadedUpdatedAndRemoved() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.txt";
        assertEquals("Enter the http or https address of a filter list", message(c -> section.addFilterList("", c)));
        assertEquals("Enter the http or https address of a filter list", message(c -> section.addFilterList("ftp://127.0.0.1/x", c)));

        assertEquals("Filter list added", message(c -> section.addFilterList(url, c)));
        assertTrue(stored(), stored().contains("\"url\":\"" + url + "\""));
        assertEquals(1, blocker.engine.block.rules.size());
        List<SettingsItem> lists = page(2, "filterListEntries");
        assertEquals(2, lists.size()); // the first row adds a list
        assertEquals(url, lists.get(1).getTitle());
        assertEquals("Downloaded", run(c -> ((Function1<Continuation<Object>, Object>) (Object) lists.get(1).getContent()).invoke(c)));
        assertEquals("This filter list is already added", message(c -> section.addFilterList(url, c)));

        assertEquals("1", run(c -> new ToggleLambda(section, null, (byte) 1).invoke(c)));
        // The page's "update all filter lists" row
        assertEquals("1 of 1 filter lists updated", message(c -> new ToggleLambda(section, null, (byte) 3).invoke(c)));
        assertEquals(2, listRequests.get());

        // The row's remove button.
        PairedAction remove = (PairedAction) lists.get(1).getAction();
        assertEquals("Filter list removed", ((JoinedResult) run(c -> ((Function1<Continuation<Object>, Object>) (Object) remove.getSecond()).invoke(c))).getMessage());
        assertFalse(stored().contains(url));
        assertEquals(1, rows(section::filterListEntries).size());
        assertEquals(0, blocker.engine.block.rules.size());
    }
}
