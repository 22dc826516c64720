/*
 * Drives DocumentViewerActivity under Robolectric with files written to the app's files folder. It
 * checks what the viewer shows, the secure window flag, the Share, Open with and Save actions, and
 * what back does. write(), open() and root() are package-level helpers that ArchiveViewerTest and
 * PdfViewerTest also import. write() puts bytes under the docs folder, open() builds and sets up
 * the activity for an intent, and root() gives the decor view whose Compose tree ComposeTree reads
 * and clicks.
 */
package com.zenveria.app.viewer;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.DefaultBrowserActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp")
public class DocumentViewerActivityTest {


    /**
     * Writing the same name again replaces the file's content.
     */
    static File write(String name, byte[] content) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "docs");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        return file;
    }

    static ActivityController<DocumentViewerActivity> open(Intent intent) throws Exception {
        // FileProvider keeps its folders per authority across tests; each test has new app folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // setClass replaces any component the intent already names, so intents taken from started
        // activities land on this activity as well.
        intent.setClass(RuntimeEnvironment.getApplication(), DocumentViewerActivity.class);
        // setup() takes the activity through create, start, resume and visible, so its window and
        // Compose content exist on return.
        return Robolectric.buildActivity(DocumentViewerActivity.class, intent).setup();
    }

    static View root(ActivityController<DocumentViewerActivity> controller) {
        return controller.get().getWindow().getDecorView();
    }

    @Test
    public void aTextFileShowsItsTextUnderItsName() throws Exception {
        File file = write("notes.txt", "First line\nSee https://example.org/a for more".getBytes());
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        View root = root(viewer);
        // The joined string is searched, so "First line" is found even when it is part of a longer
        // text node.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).toString().contains("First line")));
        assertTrue(ComposeTree.texts(root).contains("notes.txt"));
        // Without the secure extra, the window's FLAG_SECURE bit stays clear.
        assertEquals(0, viewer.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void theTitleFallsBackToUntitledAndAMissingFileShowsTheError() throws Exception {
        // A content URI whose provider gives no name and whose last segment is empty
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.other.files/"))
                .putExtra("com.zenveria.app.extra.SECURE", true));
        View root = root(viewer);
        // Reading this URI fails, and the error text is shown in place of the content.
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("This file can't be read")));
        assertTrue(ComposeTree.texts(root).contains("Untitled"));
        // The SECURE extra sets FLAG_SECURE even when the document cannot be read.
        assertTrue((viewer.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void shareOpenWithAndSaveHandOnTheDocument() throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        File file = write("report.txt", "Quarterly numbers".getBytes());
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
                .putExtra("url", "https://files.example/report.txt"));
        View root = root(viewer);
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Quarterly numbers")));

        assertTrue(ComposeTree.click(root, "Share"));
        // Share starts a chooser whose EXTRA_INTENT holds the send intent.
        Intent chooser = shadowOf(viewer.get()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", shared.getScheme());
        // The shared content URI reads back the file's exact text through the app's own resolver.
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertEquals("Quarterly numbers", new String(in.readAllBytes()));
        }

        assertTrue(ComposeTree.click(root, "Open with"));
        chooser = shadowOf(viewer.get()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // Open with hands on the same content URI as Share, typed as plain text.
        assertEquals(shared, view.getData());
        // The viewer does not offer itself
        assertEquals(viewer.get().getComponentName(), chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, ComponentName.class)[0]);

        assertTrue(ComposeTree.click(root, "Save"));
        // The toast may only appear after further idling, so it is polled.
        assertTrue(idleUntil(() -> "Saved to Downloads as report.txt".equals(ShadowToast.getTextOfLatestToast())));
        // Only the first row of the download table is checked: its title, the url extra and a file
        // URI ending in the Download folder.
        try (Cursor row = app.downloadRepository.getDatabase().query("download", new String[] {"title", "url", "location"},
                null, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("report.txt", row.getString(0));
            assertEquals("https://files.example/report.txt", row.getString(1));
            // The location is passed as the assertion message, so a failure shows the value.
            assertTrue(row.getString(2), row.getString(2).startsWith("file://") && row.getString(2).endsWith("/Download/report.txt"));
        }
    }

    @Test
    public void backFromADocumentOpenedByAnotherAppGoesToTheBrowsersHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The rate prompt was answered before, so back leaves at once
        app.getSharedPreferences("prompts", 0).edit().putBoolean("rate_done", true).commit();
        File file = write("readme.txt", "Hello".getBytes());
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
                .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.other.files")));
        View root = root(viewer);
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("Hello")));
        viewer.get().getOnBackPressedDispatcher().onBackPressed();
        // The home intent is read from the application's shadow rather than the activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DefaultBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.zenveria.app.action.OPEN_HOME", next.getAction());
        // Going home also finishes the viewer.
        assertTrue(viewer.get().isFinishing());
    }

    @Test
    public void backAsksForARatingAndRateNowOpensTheStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = write("readme.txt", "Hello".getBytes());
        ActivityController<DocumentViewerActivity> viewer = open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        assertTrue(idleUntil(() -> ComposeTree.texts(root(viewer)).contains("Hello")));
        viewer.get().getOnBackPressedDispatcher().onBackPressed();
        // Without rate_done stored, the back press shows an AppCompat AlertDialog at once.
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's handlers and the dismissal before the flag and the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("prompts", 0).getBoolean("rate_done", false));
        // The prompt's dismissal goes home as well; the store page is the VIEW among the started
        Intent store;
        // Started intents are taken in order, and any that are not ACTION_VIEW, such as the home
        // intent, are skipped.
        do {
            store = shadowOf(app).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(store.getAction()));
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // The store intent is limited to that single package.
        assertEquals("com.android.vending", store.getPackage());
    }
}
