/*
 * Runs DownloadManager2 from the application component against an HttpServer on loopback. It
 * checks state changes, the saved bytes, the download table row, and the foreground service with
 * its notification. serve registers a path whose full request can be held after one byte by a
 * latch, which keeps an item in RUNNING long enough to inspect. enqueue and the HLS tests call the
 * engine's suspend functions through runBlocking, and HlsDownloader is also exercised on its own
 * for variant choice and refusals.
 */
package com.zenveria.app.download;

import static com.zenveria.app.ComposeTree.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.BrowserApp;
import com.zenveria.app.download.engine.DownloadService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.android.controller.ServiceController;

import unnamed.ComponentAccess;
import unnamed.DownloadItem;
import unnamed.DownloadManager2;
import unnamed.DownloadRequest;
import unnamed.DownloadState;
import unnamed.HlsDownloader;
import unnamed.MediaErrorKind;
import unnamed.MediaException;
import unnamed.MediaPlaylist;

/** The download engine (DownloadManager2) against files a local server on 127.0.0.1 serves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DownloadEngineTest {

    private BrowserApp app;
    private DownloadManager2 engine;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = (BrowserApp) RuntimeEnvironment.getApplication();
        engine = (DownloadManager2) ComponentAccess.applicationComponent(app).downloadQueue.get();
        // Port 0 picks a free port and backlog 0 leaves the queue length to the system default;
        // url builds addresses from the bound port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void serve(String path, String type, byte[] body, String disposition, CountDownLatch hold) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            if (disposition != null) exchange.getResponseHeaders().add("Content-Disposition", disposition);
            // A bytes=0-0 request is never held, so it is answered at once with the whole body and
            // a 200.
            boolean firstByte = "bytes=0-0".equals(exchange.getRequestHeaders().getFirst("Range"));
            if (!firstByte && hold != null) {
                // The headers announce the full length but only the first byte is flushed. The
                // handler then waits up to ten seconds for the latch before writing the rest.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body, 0, 1);
                exchange.getResponseBody().flush();
                try {
                    hold.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                exchange.getResponseBody().write(body, 1, body.length - 1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
    }

    private void enqueue(String url, String disposition) throws Exception {
        DownloadRequest request = new DownloadRequest(url, null, disposition, "text/plain", 0L, null, false);
        // The lambda receives the continuation that runBlocking supplies and passes it to the
        // suspend enqueue, so the call returns once enqueue has returned.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> engine.enqueue(request, false, cont));
    }

    private DownloadItem first() {
        // Each test enqueues a single download, so index 0 of the downloads view is that download.
        return engine.getDownloadsView().getValue().get(0);
    }


    @Test
    public void pageDownloadLandsInDownloadsIsRecordedAndNotifiedWhileItRuns() throws Exception {
        byte[] body = "quarterly figures".getBytes(StandardCharsets.UTF_8);
        CountDownLatch hold = new CountDownLatch(1);
        serve("/get", "text/plain", body, "attachment; filename=\"report.txt\"", hold);
        enqueue(url("/get"), "attachment; filename=\"report.txt\"");
        // RUNNING with totalBytes equal to the 17-byte body means the engine took the length from
        // the held response before its body finished.
        assertTrue(idleUntil(() -> first().state == DownloadState.RUNNING && first().totalBytes == body.length));

        // The engine starts its foreground service while the item is active.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the start but does not run the service, so the service is built from
        // the recorded intent and given one start command.
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        DownloadService service = controller.get();
        assertEquals(7301, shadowOf(service).getLastForegroundNotificationId());
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("report.txt", shadowOf(shown).getContentTitle().toString());
        // While the download runs, the notification text contains " / " as the separator in its
        // progress.
        assertTrue(shadowOf(shown).getContentText().toString().contains(" / "));

        // Releasing the latch lets the handler write the remaining 16 bytes so the download can
        // finish.
        hold.countDown();
        assertTrue(idleUntil(() -> first().state == DownloadState.FINISHED));
        // The file lands in the public Downloads folder under the Content-Disposition name.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.txt");
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        try (Cursor row = app.downloadRepository.getDatabase().query("download", new String[] {"title", "url"},
                "location=?", new String[] {"file://" + target.getPath()}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("report.txt", row.getString(0));
            assertEquals(url("/get"), row.getString(1));
        }
        // With nothing active the service takes its notification down and stops.
        assertTrue(idleUntil(() -> shadowOf(service).isStoppedBySelf()));
    }

    @Test
    public void hlsPlaylistOfThreeSegmentsDownloadsToOneFile() throws Exception {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n");
        // Each segment "segment i;" is both served and appended to all, so the saved file must
        // equal their concatenation in playlist order.
        for (int i = 0; i < 3; i++) {
            byte[] segment = ("segment " + i + ";").getBytes(StandardCharsets.UTF_8);
            all.write(segment);
            serve("/v/seg" + i + ".ts", "video/mp2t", segment, null, null);
            // Segment URIs are relative, so the engine has to resolve them against the playlist's
            // /v/ folder.
            playlist.append("#EXTINF:4.0,\nseg").append(i).append(".ts\n");
        }
        // ENDLIST marks the playlist as complete; without it the playlist counts as live, as the
        // refusal test shows.
        playlist.append("#EXT-X-ENDLIST\n");
        serve("/v/index.m3u8", "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8), null, null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> engine.enqueueVideo(url("/v/index.m3u8"), "clip", Collections.emptyMap(), false, null, cont));
        assertTrue(idleUntil(() -> first().state == DownloadState.FINISHED));
        DownloadItem item = first();
        assertEquals(3, item.totalSegments);
        assertArrayEquals(all.toByteArray(), Files.readAllBytes(item.targetFile.toPath()));
    }

    @Test
    public void aTransportStreamThatRemuxesIsRecordedOnlyAsItsMp4() throws Exception {
        serve("/v/seg0.ts", "video/mp2t", "segment".getBytes(StandardCharsets.UTF_8), null, null);
        serve("/v/index.m3u8", "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8), null, null);
        // The platform's extractor finds an audio track in the saved stream.
        File ts = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.ts");
        // The extractor shadow reports tracks only for the registered path, which is the part file
        // beside clip.ts. The AAC track found there is what lets the saved stream remux.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(ts.getPath() + ".bbpart"),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), new byte[16]);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> engine.enqueueVideo(url("/v/index.m3u8"), "clip", Collections.emptyMap(), false, null, cont));
        assertTrue(idleUntil(() -> first().state == DownloadState.FINISHED));
        // After the remux only the mp4 name remains on the item.
        assertEquals("clip.mp4", first().targetFile.getName());
        try (Cursor rows = app.downloadRepository.getDatabase().query("download", new String[] {"location"}, null, null, null, null, null)) {
            assertTrue(rows.moveToFirst());
            assertEquals("file://" + first().targetFile.getPath(), rows.getString(0));
            // A single row whose location is the mp4 shows that the .ts file was never recorded as
            // a download of its own.
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    public void missingServerShowsTheFailedState() throws Exception {
        int port;
        // Binding and then closing a ServerSocket yields a port where nothing listens, so the
        // connection is refused and the item must end FAILED.
        try (ServerSocket gone = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = gone.getLocalPort();
        }
        enqueue("http://127.0.0.1:" + port + "/file.bin", null);
        assertTrue(idleUntil(() -> first().state == DownloadState.FAILED));
    }

    /** The playlist rules downloads rest on: the best variant is followed, live and DRM streams are refused. */
    @Test
    public void playlistsFollowTheBestVariantAndRefuseLiveAndDrm() throws Exception {
        // The master lists variants at bandwidth 800000 and 2400000; the higher one is expected,
        // at high/i.m3u8 resolved against the master.
        serve("/m.m3u8", "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/i.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720\nhigh/i.m3u8\n").getBytes(StandardCharsets.UTF_8), null, null);
        serve("/high/i.m3u8", "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXTINF:2,\na.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8), null, null);
        // Without ENDLIST this playlist is live and must be refused as LIVE.
        serve("/live.m3u8", "application/vnd.apple.mpegurl", "#EXTM3U\n#EXTINF:2,\na.ts\n".getBytes(StandardCharsets.UTF_8), null, null);
        // A SAMPLE-AES key line must be refused as DRM.
        serve("/drm.m3u8", "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-KEY:METHOD=SAMPLE-AES,URI=\"k\"\n#EXTINF:2,\na.ts\n"
                + "#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8), null, null);
        HlsDownloader downloader = new HlsDownloader(new OkHttpClient(), new Headers.Builder().build());

        kotlin.Pair<String, MediaPlaylist> resolved = (kotlin.Pair<String, MediaPlaylist>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> downloader.resolvePlaylist(url("/m.m3u8"), cont));
        assertEquals(url("/high/i.m3u8"), resolved.getFirst());
        List<?> segments = resolved.getSecond().segments;
        // The segment a.ts resolves against the variant's own folder, high/, not the master's.
        assertEquals(url("/high/a.ts"), ((unnamed.MediaSegment) segments.get(0)).url);
        assertEquals(MediaErrorKind.LIVE, refusal(downloader, url("/live.m3u8")));
        assertEquals(MediaErrorKind.DRM, refusal(downloader, url("/drm.m3u8")));
    }

    private static MediaErrorKind refusal(HlsDownloader downloader, String url) throws Exception {
        try {
            // runBlocking rethrows the MediaException from resolvePlaylist and its kind is
            // returned; null means the playlist was accepted.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> downloader.resolvePlaylist(url, cont));
        } catch (MediaException e) {
            return e.kind;
        }
        return null;
    }
}
