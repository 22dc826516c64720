package com.zenveria.app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CastTransportAction;
import unnamed.CastController;
import unnamed.CastDevice;
import unnamed.CastRequest;
import unnamed.EmptyCallback;
import unnamed.MediaProxyServer;
import unnamed.MediaStreamSource;
import unnamed.RendererStandIn;
import unnamed.UpnpClient;

/** Casting to the renderer stand-in on 127.0.0.1, as the cast screen drives CastController. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private RendererStandIn renderer;
    private HttpServer media;

    @Before
    public void setUp() throws Exception {
        int port;
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        renderer = new RendererStandIn("Living Room TV", port).start();
        System.setProperty("cast.ssdp", "127.0.0.1:" + port);
        System.setProperty("cast.address", "127.0.0.1");
        // A media host that serves 4096 bytes only with the page's Referer.
        media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 8);
        media.createContext("/clip.mp4", exchange -> {
            boolean allowed = "http://127.0.0.1/page".equals(exchange.getRequestHeaders().getFirst("Referer"));
            if (allowed) exchange.getResponseHeaders().set("Content-Length", "4096");
            exchange.sendResponseHeaders(allowed ? 200 : 403, allowed && !exchange.getRequestMethod().equals("HEAD") ? 4096 : -1);
            if (allowed && !exchange.getRequestMethod().equals("HEAD")) exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        media.start();
    }

    @After
    public void tearDown() {
        CastController.stop();
        renderer.close();
        media.stop(0);
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(25);
        return condition.getAsBoolean();
    }

    private CastDevice discover() throws Exception {
        List<String> locations = Collections.synchronizedList(new ArrayList<>());
        UpnpClient.discoverDevices(locations::add);
        try (Response response = UpnpClient.HTTP_CLIENT.newCall(new Request.Builder().url(locations.get(0)).build()).execute()) {
            return UpnpClient.parseDeviceDescription(locations.get(0), response.body().string());
        }
    }

    private CastRequest request(String path, Map<String, String> headers) {
        return new CastRequest("r1", "My Clip", Uri.parse("http://127.0.0.1:" + media.getAddress().getPort() + path), "video/mp4", headers);
    }

    @Test
    public void castsThroughTheProxyAndControlsTheRenderer() throws Exception {
        CastDevice device = discover();
        assertEquals("Living Room TV", device.name);

        CastController.cast(RuntimeEnvironment.getApplication(), request("/clip.mp4", Map.of("Referer", "http://127.0.0.1/page")), device);
        assertTrue(waitFor(() -> CastController.state.getValue() != null && CastController.state.getValue().isPlaying()));
        assertTrue(renderer.metadata.contains("<dc:title>My Clip</dc:title>"));
        // The renderer fetched the media from the app's proxy, which added the Referer, by range.
        assertTrue(renderer.uri, renderer.uri.matches("http://127\\.0\\.0\\.1:\\d+/[0-9a-f]{32}/media\\.mp4"));
        assertEquals(206, renderer.fetchStatus);
        assertEquals("bytes 0-1023/4096", renderer.fetchRange);

        // The active-cast screen's controls: play/pause, volume up (the slider and rewind: CastActivityTest).
        new CastTransportAction(CastController.state.getValue(), (byte) 1).invoke();
        assertTrue(waitFor(() -> "PAUSED_PLAYBACK".equals(renderer.transportState)));
        assertTrue(waitFor(() -> "PAUSED_PLAYBACK".equals(CastController.state.getValue().transportState)));
        new EmptyCallback((byte) 1).invoke();
        assertTrue(waitFor(() -> renderer.volume == 25));
        new CastTransportAction(CastController.state.getValue(), (byte) 1).invoke();
        assertTrue(waitFor(() -> renderer.transportState.equals("PLAYING")));

        CastController.stop();
        assertNull(CastController.state.getValue());
        assertTrue(waitFor(() -> renderer.transportState.equals("STOPPED")));
    }

    private static String answer(MediaProxyServer server, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        server.handleRequest(List.of(lines), out);
        return out.toString(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void theProxyServesRangesOfItsOnePath() throws Exception {
        byte[] bytes = "0123456789".getBytes(StandardCharsets.ISO_8859_1);
        MediaProxyServer server = new MediaProxyServer(new MediaStreamSource() {
            public String mimeType() {
                return "audio/mpeg";
            }

            public long length() {
                return bytes.length;
            }

            public InputStream openStream(long start) {
                return new ByteArrayInputStream(bytes, (int) start, bytes.length - (int) start);
            }
        });
        String path = server.mediaPath();
        assertTrue(path, path.matches("/[0-9a-f]{32}/media\\.mp3"));
        assertTrue(answer(server, "GET /other/media.mp3 HTTP/1.1").startsWith("HTTP/1.1 404"));
        String suffix = answer(server, "GET " + path + " HTTP/1.1", "Range: bytes=-3");
        assertTrue(suffix, suffix.startsWith("HTTP/1.1 206") && suffix.contains("Content-Range: bytes 7-9/10") && suffix.endsWith("\r\n\r\n789"));
        String clamped = answer(server, "GET " + path + "?x=1 HTTP/1.1", "range: bytes=4-99");
        assertTrue(clamped, clamped.contains("Content-Range: bytes 4-9/10") && clamped.endsWith("456789"));
        String whole = answer(server, "HEAD " + path + " HTTP/1.1");
        assertTrue(whole, whole.startsWith("HTTP/1.1 200") && whole.contains("Content-Length: 10") && whole.endsWith("\r\n\r\n"));
        assertTrue(answer(server, "GET " + path + " HTTP/1.1", "Range: bytes=10-").startsWith("HTTP/1.1 416"));
        ((java.util.concurrent.ExecutorService) server.executor).shutdownNow();
    }
}
