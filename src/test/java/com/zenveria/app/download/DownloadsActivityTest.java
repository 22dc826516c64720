/*
 * Drives DownloadsActivity over two sources at once: requests placed in Robolectric's system
 * DownloadManager shadow, and files recorded in the app's download table or run by
 * DownloadManager2. Helpers seed each source, and serveLarge serves a 400 000-byte body that
 * stalls after its first half until the hold latch is released. open resets FileProvider's cache
 * and the external storage folder before starting the screen. Tests tap rows, chips and buttons
 * through ComposeTree, then check the screen text, the intents started, the engine's items and
 * part files, and the control values SystemDownloads records.
 */
package com.zenveria.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.vault.VaultActivity;
import com.zenveria.app.vault.VaultItem;
import com.zenveria.app.viewer.DocumentViewerActivity;

import java.io.File;
import java.nio.file.Files;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComponentAccess;
import unnamed.DownloadItem;
import unnamed.DownloadManager2;
import unnamed.DownloadRepository;
import unnamed.DownloadRequest;
import unnamed.VaultUnlockState;

/** DownloadsActivity over the system DownloadManager's downloads and the app's `download` table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp")
public class DownloadsActivityTest {

    /** A system download in the given state, with its size and bytes so far. */
    private static long systemDownload(String name, int status, long total, long soFar) {
        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        File target = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), name);
        // The shadow records the request without downloading anything; its state and sizes are
        // then set directly on the shadow request.
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:9/" + name)).setTitle(name).setDestinationUri(Uri.fromFile(target)));
        ShadowDownloadManager.ShadowRequest request = shadowOf(((ShadowDownloadManager) shadowOf(manager)).getRequest(id));
        request.setStatus(status);
        request.setTotalSize(total);
        // Progress on screen follows these values, so 250 of 1000 bytes shows as 25%.
        request.setBytesSoFar(soFar);
        return id;
    }

    /** A finished file recorded in the `download` table, as DownloadRecord records one. */
    private static File recordedFile(String name, String text) throws Exception {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File file = new File(folder, name);
        // The file is written for real, so Open and Move to vault have bytes to act on. The size
        // column gets a text such as "10 B" for "Some notes".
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
    private HttpServer server;
    /** Held by the served file after its first half, until the test lets it go on. */
    private final CountDownLatch hold = new CountDownLatch(1);
    /** The Range headers of the file's requests (the engine's first-byte probe left out). */
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());

    /**
     * Serves body at /large.bin from 127.0.0.1 with byte ranges; a request from byte 0 sends the
     * first half and then waits for `hold`. Returns the file's address.
     */
    private String serveLarge(byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/large.bin", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = body.length - 1;
            if (range != null) {
                // split with limit -1 keeps an empty end, so an open range such as bytes=250000-
                // keeps the end at the last byte.
                String[] bounds = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(bounds[0]);
                if (!bounds[1].isEmpty()) to = Integer.parseInt(bounds[1]);
                // Ranges are added on the server thread while the test reads them, which is why
                // the list is synchronized.
                if (!range.equals("bytes=0-0")) ranges.add(range);
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            }
            try {
                // Any Range header gets a 206 with a Content-Range, even when it covers the whole
                // body.
                exchange.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
                // A request from byte 0 for more than one byte writes 200 000 bytes and flushes so
                // the engine reaches 50%. It then waits for hold and writes up to the requested
                // end. The bytes=0-0 probe has an end of 0 and skips the wait.
                if (from == 0 && to > 0) {
                    exchange.getResponseBody().write(body, 0, body.length / 2);
                    exchange.getResponseBody().flush();
                    hold.await(20, TimeUnit.SECONDS);
                    exchange.getResponseBody().write(body, body.length / 2, to + 1 - body.length / 2);
                } else {
                    // Any later start, such as a resume from the paused offset, is served at once
                    // from its start to its end.
                    exchange.getResponseBody().write(body, from, to - from + 1);
                }
            } catch (java.io.IOException | InterruptedException e) {
                // The engine stopped reading.
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/large.bin";
    }

    /** Hands the address to the app's own download engine, as the browser's downloads do. */
    private static DownloadManager2 engineDownload(String url) throws Exception {
        DownloadManager2 engine = (DownloadManager2) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).downloadQueue.get();
        DownloadRequest request = new DownloadRequest(url, null, null, "application/octet-stream", 0L, null, false);
        // Waits only for enqueue to return; the transfer keeps going while the test opens the
        // screen.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> engine.enqueue(request, false, cont));
        return engine;
    }

    private static byte[] largeBody() {
        byte[] body = new byte[400_000];
        // The bytes vary with position, so a resume at the wrong offset would fail the final
        // comparison with the saved file.
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31 + i / 1000);
        return body;
    }

    /** The list refreshes every second while the screen is started; ending the activity stops it. */
    @After
    public void tearDown() {
        // The latch is released first so a handler blocked in its wait returns before server.stop.
        // ShadowEnvironment.reset undoes the storage folder that open sets.
        hold.countDown();
        if (server != null) server.stop(0);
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
        // setup() takes the activity to resumed, which starts the list's refresh; the controller
        // is kept for tearDown.
        controller = Robolectric.buildActivity(DownloadsActivity.class).setup();
        return controller;
    }

    /** Taps the row of the file once the list shows it: the window of the file's dialog. */
    private static View rowDialog(DownloadsActivity activity, String name) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // Waits for the row before clicking because the list fills asynchronously; the dialog is
        // then found as Robolectric's latest dialog.
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains(name)));
        assertTrue(ComposeTree.click(root, name));
        assertTrue(ComposeTree.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void theListShowsEachDownloadWithItsStateAndTheChipsNarrowIt() throws Exception {
        systemDownload("movie.mp4", DownloadManager.STATUS_RUNNING, 1000, 250);
        systemDownload("broken.zip", DownloadManager.STATUS_FAILED, 0, 0);
        recordedFile("notes.txt", "Some notes");
        DownloadsActivity activity = open().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("notes.txt")));
        String shown = ComposeTree.texts(root).toString();
        // movie.mp4 is running at 250 of 1000 bytes, hence 25%; broken.zip shows Failed and
        // notes.txt shows Complete.
        assertTrue(shown, shown.contains("movie.mp4") && shown.contains("25%") && shown.contains("broken.zip") && shown.contains("Failed"));
        assertTrue(shown, shown.contains("Complete"));

        // In progress keeps only the running download, so both the finished row and the failed row
        // leave.
        assertTrue(ComposeTree.click(root, "In progress"));
        assertTrue(ComposeTree.idleUntil(() -> !ComposeTree.texts(root).contains("notes.txt")));
        assertTrue(ComposeTree.texts(root).contains("movie.mp4"));
        assertFalse(ComposeTree.texts(root).contains("broken.zip"));

        // Finished keeps notes.txt and still leaves out the failed download.
        assertTrue(ComposeTree.click(root, "Finished"));
        assertTrue(ComposeTree.idleUntil(() -> !ComposeTree.texts(root).contains("movie.mp4")));
        assertTrue(ComposeTree.texts(root).contains("notes.txt"));
        assertFalse(ComposeTree.texts(root).contains("broken.zip"));
    }

    @Test
    public void aFinishedTextFileOpensInTheDocumentViewer() throws Exception {
        recordedFile("notes.txt", "Some notes");
        DownloadsActivity activity = open().get();
        View dialog = rowDialog(activity, "notes.txt");
        // idleUntil retries the click until it succeeds, since the dialog's buttons may not be
        // composed on the first pass.
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.click(dialog, "Open")));
        assertTrue(ComposeTree.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a content URI rather than a file URI, and its path still ends with
        // the file name.
        assertEquals("content", viewer.getData().getScheme());
        assertTrue(viewer.getData().getPath(), viewer.getData().getPath().endsWith("/notes.txt"));
    }

    @Test
    public void aFinishedFileMovedToTheVaultAsksItToUnlockThenIsListedThereAndLeavesDownloads() throws Exception {
        // Installed before anything opens the vault, which encrypts the moved file and decrypts it
        // below.
        AndroidKeyStoreStandIn.install();
        File file = recordedFile("notes.txt", "Some notes");
        DownloadsActivity activity = open().get();
        View dialog = rowDialog(activity, "notes.txt");
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.click(dialog, "Move to vault")));
        // The locked vault opens for setup; its RESULT_OK (once unlocked) lets the move go on.
        assertTrue(ComposeTree.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent vault = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VaultActivity.class.getName(), vault.getComponent().getClassName());
        assertTrue(vault.getBooleanExtra("set_up", false));
        // The vault is marked unlocked before RESULT_OK is delivered, matching the state a
        // successful unlock leaves.
        VaultUnlockState.isUnlocked = true;
        shadowOf(activity).receiveResult(vault, Activity.RESULT_OK, null);
        // The original file disappears once the move has stored it, so waiting for it to vanish
        // waits for the move.
        assertTrue(ComposeTree.idleUntil(() -> !file.exists()));
        List<VaultItem> items = activity.settings.list();
        assertEquals("notes.txt", items.get(0).getName());
        // The vault lists the file by name and decrypts it back to the original text.
        assertEquals("Some notes", new String(activity.settings.decrypt(items.get(0))));
    }

    @Test
    public void pauseAndResumeSetTheSystemDownloadsControl() throws Exception {
        long id = systemDownload("large.bin", DownloadManager.STATUS_RUNNING, 4000, 1000);
        // Registers SystemDownloads under the downloads authority so the activity's control
        // updates reach it.
        SystemDownloads downloads = Robolectric.setupContentProvider(SystemDownloads.class, "downloads");
        DownloadsActivity activity = open().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Pause")));
        assertTrue(ComposeTree.clickInner(root, "Pause"));
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Resume")));
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).toString().contains("Paused"));
        // Pausing writes control 1 to the download's my_downloads row, and SystemDownloads then
        // sets the shadow request to PAUSED, which the list shows.
        assertEquals("content://downloads/my_downloads/" + id + " control=1", downloads.updates.get(0));

        assertTrue(ComposeTree.clickInner(root, "Resume"));
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Pause")));
        assertEquals("content://downloads/my_downloads/" + id + " control=0", downloads.updates.get(1));
        // Exactly two updates: one for pause (control 1) and one for resume (control 0).
        assertEquals(2, downloads.updates.size());
    }

    @Test
    public void removingARunningDownloadCancelsTheSystemDownload() throws Exception {
        long id = systemDownload("large.bin", DownloadManager.STATUS_RUNNING, 4000, 1000);
        DownloadsActivity activity = open().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Remove")));
        assertTrue(ComposeTree.clickInner(root, "Remove"));
        assertTrue(ComposeTree.idleUntil(() -> !ComposeTree.texts(root).contains("large.bin")));
        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // After Remove the shadow no longer holds the request.
        assertEquals(null, ((ShadowDownloadManager) shadowOf(manager)).getRequest(id));
    }

    @Test
    public void pauseAndResumeOfAnEngineDownloadContinueWithARangeRequest() throws Exception {
        byte[] body = largeBody();
        DownloadManager2 engine = engineDownload(serveLarge(body));
        DownloadsActivity activity = open().get();
        View root = activity.getWindow().getDecorView();
        // 50% is 200 000 of 400 000 bytes, the point where the served file stalls on hold.
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).toString().contains("50%")));
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.clickInner(root, "Pause"));
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Resume")));
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).toString().contains("Paused"));
        // The paused run stops at its next read; what it wrote stays in the part file.
        hold.countDown();
        // Once released, the server sends the rest, and the paused run reads a little more before
        // it stops. Its count therefore ends above half but below the whole.
        assertTrue(ComposeTree.idleUntil(() -> engine.getDownloadsView().getValue().get(0).downloadedBytes > body.length / 2));
        DownloadItem paused = engine.getDownloadsView().getValue().get(0);
        assertTrue(paused.downloadedBytes < body.length);
        File part = DownloadManager2.partFile(paused.targetFile);
        // The part file holds exactly the counted bytes, which is where the resume has to start.
        assertEquals(paused.downloadedBytes, part.length());

        assertTrue(ComposeTree.clickInner(root, "Resume"));
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).toString().contains("Complete")));
        // The first full request asks for bytes=0-399999 and the resume asks from the paused count
        // to the end; the probe is not in the list.
        assertEquals(Arrays.asList("bytes=0-" + (body.length - 1), "bytes=" + paused.downloadedBytes + "-" + (body.length - 1)), ranges);
        assertTrue(Arrays.equals(body, Files.readAllBytes(paused.targetFile.toPath())));
    }

    @Test
    public void aFinishedEngineDownloadShowsItsSize() throws Exception {
        // Released at once, so the served body never stalls and the download runs to the end.
        hold.countDown();
        byte[] body = largeBody();
        engineDownload(serveLarge(body));
        DownloadsActivity activity = open().get();
        View root = activity.getWindow().getDecorView();
        // The size text comes from Formatter.formatFileSize for the activity, joined to Complete
        // by a middle dot.
        String finished = Formatter.formatFileSize(activity, body.length) + " \u00b7 Complete";
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains(finished)));
    }

    @Test
    public void cancellingAnEngineDownloadRemovesItsPartialFile() throws Exception {
        DownloadManager2 engine = engineDownload(serveLarge(largeBody()));
        DownloadsActivity activity = open().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.texts(root).toString().contains("50%")));
        DownloadItem running = engine.getDownloadsView().getValue().get(0);
        File part = DownloadManager2.partFile(running.targetFile);
        // At 50% the part file already holds the first half's bytes.
        assertTrue(part.length() > 0);
        assertTrue(ComposeTree.clickInner(root, "Remove"));
        assertTrue(ComposeTree.idleUntil(() -> !ComposeTree.texts(root).contains("large.bin")));
        // Releasing after Remove lets the stalled handler get past its wait so the server thread
        // is not left blocked; the cancelled run must still delete its part file.
        hold.countDown();
        assertTrue(ComposeTree.idleUntil(() -> !part.exists()));
        assertTrue(engine.getDownloadsView().getValue().isEmpty());
        DownloadRepository repository = (DownloadRepository) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).tabProvider.get();
        // The download table is polled until it is empty, so the cancelled download leaves no
        // record.
        assertTrue(ComposeTree.idleUntil(() -> {
            try (Cursor rows = repository.getDatabase().query("download", new String[] {"title"}, null, null, null, null, null)) {
                return rows.getCount() == 0;
            }
        }));
    }

    /**
     * The system's downloads provider, which Robolectric lacks: it records the control that the
     * list writes to a download's row and puts the download in the state that control asks for.
     */
    public static final class SystemDownloads extends ContentProvider {
        final List<String> updates = new ArrayList<>();

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Control 1 becomes STATUS_PAUSED and any other value becomes STATUS_RUNNING; the id
            // is parsed from the end of the row URI.
            int control = values.getAsInteger("control");
            // Each entry is the content URI followed by control=N, which is what the pause and
            // resume test compares against.
            updates.add(uri + " control=" + control);
            DownloadManager manager = getContext().getSystemService(DownloadManager.class);
            shadowOf(((ShadowDownloadManager) shadowOf(manager)).getRequest(ContentUris.parseId(uri)))
                    .setStatus(control == 1 ? DownloadManager.STATUS_PAUSED : DownloadManager.STATUS_RUNNING);
            // Reports one row changed, whatever the URI.
            return 1;
        }

        /**
         * The other operations do nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    }
}
