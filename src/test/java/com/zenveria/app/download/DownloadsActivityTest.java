package com.zenveria.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.viewer.DocumentViewerActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ComponentAccess;
import unnamed.DownloadRepository;

/** DownloadsActivity over the system DownloadManager's downloads and the app's `download` table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp")
public class DownloadsActivityTest {

    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    /** A system download in the given state, with its size and bytes so far. */
    private static void systemDownload(String name, int status, long total, long soFar) {
        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        File target = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), name);
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:9/" + name)).setTitle(name).setDestinationUri(Uri.fromFile(target)));
        ShadowDownloadManager.ShadowRequest request = shadowOf(((ShadowDownloadManager) shadowOf(manager)).getRequest(id));
        request.setStatus(status);
        request.setTotalSize(total);
        request.setBytesSoFar(soFar);
    }

    /** A finished file recorded in the `download` table, as DownloadRecord records one. */
    private static File recordedFile(String name, String text) throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), text.getBytes());
        ContentValues row = new ContentValues();
        row.put("title", name);
        row.put("url", "http://127.0.0.1:9/" + name);
        row.put("location", "file://" + file.getPath());
        row.put("size", text.length() + " B");
        ((DownloadRepository) ComponentAccess.applicationComponent(app).tabProvider.get()).getDatabase().insert("download", null, row);
        return file;
    }

    private ActivityController<DownloadsActivity> controller;

    /** The list refreshes every second while the screen is started; ending the activity stops it. */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowEnvironment.reset();
    }

    ActivityController<DownloadsActivity> open() throws Exception {
        // FileProvider keeps its folders per authority across tests; each test has new app folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // On a device the public Downloads folder lies in the external storage; Robolectric keeps
        // the two in different temporary folders, so the storage is set to the folder's parent.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        controller = Robolectric.buildActivity(DownloadsActivity.class).setup();
        return controller;
    }

    @Test
    public void theListShowsEachDownloadWithItsStateTheChipsNarrowItAndAFinishedTextFileOpensInTheViewer() throws Exception {
        systemDownload("movie.mp4", DownloadManager.STATUS_RUNNING, 1000, 250);
        systemDownload("broken.zip", DownloadManager.STATUS_FAILED, 0, 0);
        recordedFile("notes.txt", "Some notes");
        DownloadsActivity activity = open().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.texts(root).toString(), idleUntil(() -> ComposeTree.texts(root).contains("notes.txt")));
        String shown = ComposeTree.texts(root).toString();
        assertTrue(shown, shown.contains("movie.mp4") && shown.contains("25%") && shown.contains("broken.zip") && shown.contains("Failed"));
        assertTrue(shown, shown.contains("Complete"));

        assertTrue(ComposeTree.click(root, "In progress"));
        assertTrue(idleUntil(() -> !ComposeTree.texts(root).contains("notes.txt")));
        assertTrue(ComposeTree.texts(root).contains("movie.mp4"));
        assertFalse(ComposeTree.texts(root).contains("broken.zip"));

        assertTrue(ComposeTree.click(root, "Finished"));
        assertTrue(idleUntil(() -> !ComposeTree.texts(root).contains("movie.mp4")));
        assertTrue(ComposeTree.texts(root).contains("notes.txt"));
        assertFalse(ComposeTree.texts(root).contains("broken.zip"));

        // Opening the finished text file reaches the document viewer.
        assertTrue(ComposeTree.click(root, "notes.txt"));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(idleUntil(() -> ComposeTree.click(dialog, "Open")));
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("content", viewer.getData().getScheme());
        assertTrue(viewer.getData().getPath(), viewer.getData().getPath().endsWith("/notes.txt"));
    }
}
