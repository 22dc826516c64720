package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.enter;
import static com.zenveria.app.ComposeTree.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.settings.activity.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ComponentAccess;
import unnamed.ContentSyncHolder;
import unnamed.SyncSettings;
import unnamed.WebDavStandIn;

/**
 * The ad-block and sync pages as SettingsActivity runs them: each ad-block page's "add" row asks for a text in a
 * dialog; the sync page's account rows, and "sync now" against the local WebDAV stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class AdblockSettingsPageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private final AtomicInteger listRequests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so the tests build the list address from
        // server.getAddress() instead of a fixed number.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.txt", exchange -> {
            listRequests.incrementAndGet();
            // The list has one comment line and one rule, so adding it from here puts exactly one
            // rule in the blocker.
            byte[] bytes = "! Title: test list\n||ads.example^\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port at once after each test.
        server.stop(0);
    }

    private static View open(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("screen", screen);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    /** Whether the page shows the message as a toast. */
    private static boolean toast(String message) throws InterruptedException {
        return ComposeTree.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String stored() throws Exception {
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "adblock/lists.json").toPath()),
                StandardCharsets.UTF_8);
    }

    /**
     * The proxy provider's value is cast to ContentSyncHolder so the tests can inspect its
     * engine's rules and call its exemption check.
     */
    private static ContentSyncHolder blocker() {
        return (ContentSyncHolder) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).proxyProvider.get();
    }

    @Test
    public void aFilterListAddedByItsAddressIsListedUpdatedAndRemoved() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.txt";
        View lists = open("ADBLOCK_LISTS");
        // An empty address is refused with a hint before any download is tried.
        enter(lists, "Add a filter list", "");
        assertTrue(toast("Enter the http or https address of a filter list"));
        enter(lists, "Add a filter list", url);
        assertTrue(toast("Filter list added"));
        assertTrue(ComposeTree.texts(lists).toString(), shows(lists, url, "Downloaded"));
        assertTrue(stored().contains("\"url\":\"" + url + "\""));
        // Adding the list downloaded and parsed it, so its single rule is now in the engine.
        assertEquals(1, blocker().engine.block.rules.size());

        // The ad-block page's "update all filter lists" downloads it again.
        View adblock = open("ADBLOCK");
        assertTrue(shows(adblock, "Update all filter lists"));
        // Clears the toast left by the add so that the wait below sees only what the update
        // reports.
        ShadowToast.reset();
        assertTrue(ComposeTree.click(adblock, "Update all filter lists"));
        assertTrue(toast("1 of 1 filter lists updated"));
        // One download came when the list was added and one more from the update.
        assertEquals(2, listRequests.get());

        // The same address is refused; the row's Delete removes the list, its file and its rules.
        enter(lists, "Add a filter list", url);
        assertTrue(toast("This filter list is already added"));
        assertTrue(ComposeTree.clickInner(lists, "Delete"));
        assertTrue(toast("Filter list removed"));
        assertFalse(stored().contains(url));
        assertEquals(0, blocker().engine.block.rules.size());
    }

    @Test
    public void theSyncPagesAccountRowsSendTheProfileToTheWebDavServerAndFetchANewerOne() throws Exception {
        WebDavStandIn dav = new WebDavStandIn(folder.getRoot(), 0, "alice", "secret");
        try {
            File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes/a.txt");
            notes.getParentFile().mkdirs();
            // Sync is expected to carry this file, from the app's files directory, inside the
            // profile archive.
            Files.writeString(notes.toPath(), "one");
            View sync = open("SYNC");
            assertTrue(ComposeTree.texts(sync).toString(), shows(sync, "About sync", "Server", "User name", "Account password",
                    "Sync passphrase", "Sync automatically", "Sync now"));
            ShadowToast.reset();
            assertTrue(ComposeTree.click(sync, "Sync now"));
            assertTrue(toast("Set a server first"));
            // Only http and https server addresses are accepted, so the ftp one is refused with a
            // hint.
            enter(sync, "Server", "ftp://127.0.0.1/");
            assertTrue(toast("Enter the http or https address of a WebDAV folder"));
            String server = "http://127.0.0.1:" + dav.port() + "/";
            enter(sync, "Server", server);
            enter(sync, "User name", "alice");
            enter(sync, "Account password", "wrong");
            assertTrue(ComposeTree.texts(sync).toString(), shows(sync, server, "Stored"));
            ShadowToast.reset();
            assertTrue(ComposeTree.click(sync, "Sync now"));
            // The wrong password makes the sync fail; the test checks only the Sync failed:
            // prefix, and String.valueOf turns a missing toast into the text null so the check
            // never throws.
            assertTrue(ComposeTree.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sync failed: ")));
            enter(sync, "Account password", "secret");
            ShadowToast.reset();
            assertTrue(ComposeTree.click(sync, "Sync now"));
            assertTrue(toast("Synced"));
            File archive = new File(folder.getRoot(), "main/profile.zip");
            try (ZipFile zip = new ZipFile(archive)) {
                assertEquals("one", new String(zip.getInputStream(zip.getEntry("notes/a.txt")).readAllBytes(), StandardCharsets.UTF_8));
            }
            ShadowToast.reset();
            assertTrue(ComposeTree.click(sync, "Sync now"));
            // With nothing changed on either side, the second sync has nothing to send or fetch.
            assertTrue(toast("Already up to date"));

            // Another device sends a newer profile; "sync now" fetches it.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("notes/a.txt"));
                zip.write("two".getBytes(StandardCharsets.UTF_8));
            }
            // Replacing the archive on the server makes it newer than the local profile, so the
            // next sync downloads it and the local file becomes two.
            Files.write(archive.toPath(), bytes.toByteArray());
            ShadowToast.reset();
            assertTrue(ComposeTree.click(sync, "Sync now"));
            assertTrue(toast("Synced"));
            assertEquals("two", Files.readString(notes.toPath()));

            // The automatic sync switch (a browser window's onStop syncs while it is on).
            assertFalse(SyncSettings.isSyncEnabled(RuntimeEnvironment.getApplication()));
            assertTrue(ComposeTree.toggle(sync));
            assertTrue(ComposeTree.idleUntil(() -> SyncSettings.isSyncEnabled(RuntimeEnvironment.getApplication())));
        } finally {
            dav.stop();
        }
    }

    @Test
    public void aUserFilterAndAnAllowedSiteAreAddedOnTheirPages() throws Exception {
        View filters = open("ADBLOCK_USER_FILTERS");
        // A filter made only of spaces counts as empty.
        enter(filters, "Add a filter", "  ");
        assertTrue(toast("Enter a filter rule"));
        enter(filters, "Add a filter", "||tracker.example^");
        assertTrue(toast("Filter added"));
        assertTrue(shows(filters, "||tracker.example^"));

        View allowed = open("ADBLOCK_ALLOWLIST");
        enter(allowed, "Allow ads on a site", "not a host");
        assertTrue(toast("Enter a site such as example.com"));
        // An address stands for its host, in lower case.
        enter(allowed, "Allow ads on a site", "https://News.example/today");
        assertTrue(toast("Ads are allowed on news.example"));
        assertTrue(shows(allowed, "news.example"));
        // The allowed site is stored among the user filters as a document exception rule after the
        // blocking filter, while the engine's block rules still hold one entry.
        assertTrue(stored(), stored().contains("\"userFilters\":[\"||tracker.example^\",\"@@||news.example^$document\"]"));
        assertEquals(1, blocker().engine.block.rules.size());
        // The exception covers pages on the allowed host only; another host is not exempt.
        assertTrue(blocker().isExempt(blocker().engine, "https://news.example/page", "news.example"));
        assertFalse(blocker().isExempt(blocker().engine, "https://other.example/page", "other.example"));
    }
}
