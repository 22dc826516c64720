/*
 * Opens CastActivity with the intent the player builds, casts to a RendererStandIn found on
 * loopback, and checks what the renderer receives and how the screen follows it. setUp starts the
 * renderer on a free port, points the cast system properties at it, and starts a media host that
 * serves the clip only with the page's Referer. tearDown ends the activity, drains the main
 * looper, stops the static CastController and closes both servers. The shows and until helpers
 * poll through ComposeTree.idleUntil, so assertions wait for the renderer traffic that happens
 * asynchronously.
 */
package com.zenveria.app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.ComposeTree;
import com.zenveria.app.media.cast.CastActivity;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ArraysHelper;
import unnamed.CastController;
import unnamed.RendererStandIn;

/** The cast screen as the player's Cast item opens it, against the renderer stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CastActivityTest {
    private RendererStandIn renderer;
    private HttpServer media;
    private ActivityController<CastActivity> controller;

    private static int freePort() throws Exception {
        // Binding UDP port 0 lets the system choose a free port; the socket closes on return and
        // only its number is kept.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return probe.getLocalPort();
        }
    }

    @Before
    public void setUp() throws Exception {
        int port = freePort();
        renderer = new RendererStandIn("Living Room TV", port).start();
        // The renderer listens on the free port and cast.ssdp names that same port;
        // withoutARendererTheSearchShowsNone later repoints the property at a port where nothing
        // listens.
        System.setProperty("cast.ssdp", "127.0.0.1:" + port);
        System.setProperty("cast.address", "127.0.0.1");
        // A media host that serves 4096 bytes only with the page's Referer.
        media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 8);
        media.createContext("/clip.mp4", exchange -> {
            // Only the exact page Referer is accepted; any other or absent Referer gets 403 with
            // no body.
            boolean allowed = "http://127.0.0.1/page".equals(exchange.getRequestHeaders().getFirst("Referer"));
            if (allowed) exchange.getResponseHeaders().set("Content-Length", "4096");
            // A length of -1 tells HttpServer that no body follows, which covers HEAD and
            // refusals; a HEAD still reports 4096 through the Content-Length set above.
            exchange.sendResponseHeaders(allowed ? 200 : 403, allowed && !exchange.getRequestMethod().equals("HEAD") ? 4096 : -1);
            if (allowed && !exchange.getRequestMethod().equals("HEAD")) exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        media.start();
    }

    @After
    public void tearDown() {
        // The activity is ended before the looper is idled so its teardown work runs.
        // CastController is stopped after that because its state is static, and the first test
        // checks that state directly.
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        CastController.stop();
        renderer.close();
        media.stop(0);
    }

    /** Opens the screen with the player's cast intent for a media path of the host, with the page's Referer. */
    private View open(String path) {
        return open(path, java.util.Map.of("Referer", "http://127.0.0.1/page"));
    }

    private View open(String path, java.util.Map<String, String> headers) {
        return open(path, headers, "video/mp4");
    }

    private View open(String path, java.util.Map<String, String> headers, String type) {
        Uri uri = Uri.parse("http://127.0.0.1:" + media.getAddress().getPort() + path);
        Intent intent = ArraysHelper.castIntent(RuntimeEnvironment.getApplication(), uri, type, "My Clip", headers);
        // setup() drives the activity to resumed and visible; the controller is kept so tearDown
        // can end it.
        controller = Robolectric.buildActivity(CastActivity.class, intent).setup();
        return controller.get().getWindow().getDecorView();
    }

    private static boolean shows(View root, String text) throws InterruptedException {
        return ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains(text));
    }

    private static boolean until(BooleanSupplier condition) throws InterruptedException {
        return ComposeTree.idleUntil(condition);
    }

    @Test
    public void choosingTheFoundRendererCastsAndTheControlsReachIt() throws Exception {
        View root = open("/clip.mp4");
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Living Room TV"));
        assertTrue(ComposeTree.texts(root).contains("My Clip"));

        assertTrue(ComposeTree.clickInner(root, "Living Room TV"));
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Casting to Living Room TV"));
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Playing"));
        assertTrue(renderer.metadata.contains("<dc:title>My Clip</dc:title>"));
        // The media needs the page's Referer, so the renderer fetched it from the app's proxy by range.
        assertTrue(renderer.uri, renderer.uri.matches("http://127\\.0\\.0\\.1:\\d+/[0-9a-f]{32}/media\\.mp4"));
        assertEquals(206, renderer.fetchStatus);
        // A 206 for bytes 0-1023 of 4096 shows that the renderer read the first 1024 bytes through
        // the proxy by range rather than the whole clip.
        assertEquals("bytes 0-1023/4096", renderer.fetchRange);

        // The play/pause button follows the status.
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Pause"));
        assertTrue(ComposeTree.clickInner(root, "Pause"));
        assertTrue(until(() -> "PAUSED_PLAYBACK".equals(renderer.transportState)));
        assertTrue(shows(root, "Paused"));
        // The slider moved to a quarter seeks the renderer; the elapsed time and the volume keep following it.
        assertTrue(ComposeTree.setProgress(root, 0.25f));
        // A quarter of the slider lands at 150 000 ms, shown as 02:30. Back 15 s then gives 135
        // 000 ms (02:15), and Forward 15 s returns to 150 000.
        assertTrue(until(() -> renderer.position() == 150_000L));
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "02:30"));
        assertTrue(ComposeTree.clickInner(root, "Back 15 s"));
        assertTrue(until(() -> renderer.position() == 135_000L));
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "02:15"));
        assertTrue(ComposeTree.clickInner(root, "Forward 15 s"));
        assertTrue(until(() -> renderer.position() == 150_000L));
        assertTrue(ComposeTree.clickInner(root, "Vol +"));
        // Each volume button moves the level by 5: up to 25, then down to 20.
        assertTrue(until(() -> renderer.volume == 25));
        assertTrue(shows(root, "25"));
        assertTrue(ComposeTree.clickInner(root, "Vol −"));
        assertTrue(until(() -> renderer.volume == 20));
        // Play is offered here because the transport is still paused from the earlier Pause tap.
        assertTrue(shows(root, "Play"));
        assertTrue(ComposeTree.clickInner(root, "Play"));
        assertTrue(until(() -> "PLAYING".equals(renderer.transportState)));

        assertTrue(ComposeTree.clickInner(root, "Stop"));
        assertTrue(until(() -> "STOPPED".equals(renderer.transportState)));
        // Stop ends the cast: the renderer reports STOPPED, the activity finishes, and
        // CastController.state goes back to null.
        assertTrue(until(() -> controller.get().isFinishing()));
        assertEquals(null, CastController.state.getValue());
    }

    @Test
    public void aRendererFaultShowsCastFailed() throws Exception {
        // Without headers the renderer gets the media's own address, which it fails to fetch.
        View root = open("/missing.mp4", java.util.Map.of());
        assertTrue(shows(root, "Living Room TV"));
        assertTrue(ComposeTree.clickInner(root, "Living Room TV"));
        // The renderer's failure text reaches the screen after the Cast failed prefix, with the
        // SetAVTransportURI error nested inside it.
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Cast failed: SetAVTransportURI failed: 500 Resource not found"));
    }

    @Test
    public void aTypeInCapitalsIsKeptAndTellsAudioFromVideo() throws Exception {
        // The capitalised type is passed on unchanged into the protocol info, yet it still selects
        // the audio item class.
        View root = open("/clip.mp4", java.util.Map.of("Referer", "http://127.0.0.1/page"), "Audio/MP4");
        assertTrue(shows(root, "Living Room TV"));
        assertTrue(ComposeTree.clickInner(root, "Living Room TV"));
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "Playing"));
        assertTrue(renderer.metadata, renderer.metadata.contains("http-get:*:Audio/MP4:*"));
        assertTrue(renderer.metadata.contains("object.item.audioItem.musicTrack"));
    }

    @Test
    public void withoutARendererTheSearchShowsNone() throws Exception {
        // Overrides the port set in setUp with a fresh free port where no renderer answers, before
        // the screen opens.
        System.setProperty("cast.ssdp", "127.0.0.1:" + freePort());
        View root = open("/clip.mp4");
        assertTrue(ComposeTree.texts(root).toString(), shows(root, "No devices found on this network"));
        assertTrue(ComposeTree.texts(root).contains("Search again"));
    }
}
