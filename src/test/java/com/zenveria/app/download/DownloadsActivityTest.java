package com.zenveria.app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.download.manager.DownloadsActivity;

import java.io.File;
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
import org.robolectric.shadows.ShadowDownloadManager;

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
        File file = new File(app.getExternalFilesDir("Download"), name);
        Files.write(file.toPath(), text.getBytes());
        ContentValues row = new ContentValues();
        row.put("title", name);
        row.put("url", "http://127.0.0.1:9/" + name);
        row.put("location", "file://" + file.getPath());
        row.put("size", text.length() + " B");
        ((DownloadRepository) ComponentAccess.applicationComponent(app).tabProvider.get()).getDatabase().insert("download", null, row);
        return file;
    }

    static ActivityController<DownloadsActivity> open() {
        return Robolectric.buildActivity(DownloadsActivity.class).setup();
    }

    @Test
    public void theListShowsEachDownloadWithItsStateAndTheChipsNarrowIt() throws Exception {
        systemDownload("movie.mp4", DownloadManager.STATUS_RUNNING, 1000, 250);
        systemDownload("broken.zip", DownloadManager.STATUS_FAILED, 0, 0);
        recordedFile("notes.txt", "Some notes");
        View root = open().get().getWindow().getDecorView();
        assertTrue(ComposeTree.texts(root).toString(), idleUntil(() -> ComposeTree.texts(root).contains("notes.txt")));
        String shown = ComposeTree.texts(root).toString();
        assertTrue(shown, shown.contains("movie.mp4") && shown.contains("25%") && shown.contains("broken.zip") && shown.contains("Failed"));
        assertTrue(shown, shown.contains("Complete"));

        assertTrue(ComposeTree.click(root, "Finished"));
        assertTrue(idleUntil(() -> !ComposeTree.texts(root).contains("movie.mp4")));
        assertTrue(ComposeTree.texts(root).contains("notes.txt"));
        assertFalse(ComposeTree.texts(root).contains("broken.zip"));

        assertTrue(ComposeTree.click(root, "In progress"));
        assertTrue(idleUntil(() -> ComposeTree.texts(root).contains("movie.mp4")));
        assertFalse(ComposeTree.texts(root).contains("notes.txt"));
    }
}
