package com.zenveria.app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

import unnamed.SyncTask;
import unnamed.WebDavStandIn;

/**
 * The background sync (SyncTask kind 15, which a browser window's onStop starts) with the WebDAV
 * stand-in on 127.0.0.1: the profile goes up, and a newer archive another device left comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSyncTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WebDavStandIn dav;
    private BrowserApp app;

    @Before
    public void setUp() throws Exception {
        dav = new WebDavStandIn(folder.getRoot(), 0, "alice", "secret");
        app = (BrowserApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sync", Context.MODE_PRIVATE).edit().putBoolean("enabled", true)
                .putString("url", "http://127.0.0.1:" + dav.port() + "/").putString("username", "alice")
                .putString("password", "secret").commit();
    }

    @After
    public void tearDown() {
        dav.stop();
    }

    private File local(String name) {
        return new File(app.getFilesDir(), name);
    }

    @Test
    public void syncsTheProfileUpAndAnotherDevicesChangesBack() throws Exception {
        local("notes").mkdirs();
        Files.writeString(local("notes/a.txt").toPath(), "one");
        Files.writeString(local("notes/old.txt").toPath(), "old");
        // A browser window's onStop starts the sync on a thread of its own.
        Robolectric.buildActivity(DefaultBrowserActivity.class).setup().pause().stop();

        File remote = new File(folder.getRoot(), "main/profile.zip");
        assertTrue(ComposeTree.idleUntil(() -> "one".equals(entry(remote, "notes/a.txt"))));

        // Another device syncs a newer profile; the next sync brings it here
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(remote))) {
            zip.putNextEntry(new ZipEntry("notes/a.txt"));
            zip.write("two".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("notes/b.txt"));
            zip.write("new".getBytes(StandardCharsets.UTF_8));
        }
        new SyncTask(app, "main", (byte) 15).run();
        assertEquals("two", Files.readString(local("notes/a.txt").toPath()));
        assertEquals("new", Files.readString(local("notes/b.txt").toPath()));
        // A file the other device deleted is deleted here too.
        assertFalse(local("notes/old.txt").exists());

        // A local change goes up again
        Files.writeString(local("notes/a.txt").toPath(), "three");
        new SyncTask(app, "main", (byte) 15).run();
        try (ZipFile zip = new ZipFile(remote)) {
            assertEquals("three", new String(zip.getInputStream(zip.getEntry("notes/a.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The text of the archive's entry; null while the archive is not (yet) whole. */
    private static String entry(File archive, String name) {
        try (ZipFile zip = new ZipFile(archive)) {
            return new String(zip.getInputStream(zip.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void wrongCredentialsChangeNothing() throws Exception {
        app.getSharedPreferences("sync", Context.MODE_PRIVATE).edit().putString("password", "wrong").commit();
        local("notes").mkdirs();
        Files.writeString(local("notes/a.txt").toPath(), "one");
        new SyncTask(app, "main", (byte) 15).run();
        assertFalse(new File(folder.getRoot(), "main").exists());
        assertEquals("one", Files.readString(local("notes/a.txt").toPath()));
    }
}
