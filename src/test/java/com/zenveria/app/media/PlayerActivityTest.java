package com.zenveria.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.Player;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.media.player.PlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PlayerHolder;
import unnamed.PlayerIntents;

/** The player on a WAV served from 127.0.0.1 (Robolectric has no audio decoder; the player's clock runs it). */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    static final int SECONDS = 60;
    HttpServer server;
    final List<String> headers = new CopyOnWriteArrayList<>();
    Application app;
    String url;

    @Before
    public void serve() throws Exception {
        app = RuntimeEnvironment.getApplication();
        byte[] wav = wav(SECONDS);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.wav", exchange -> {
            headers.add(String.valueOf(exchange.getRequestHeaders().getFirst("X-Test")));
            String range = exchange.getRequestHeaders().getFirst("Range");
            int start = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + (wav.length - 1) + "/" + wav.length);
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, wav.length - start);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(wav, start, wav.length - start);
            } catch (Exception closedByPlayer) {
                // The player may stop reading when it seeks.
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.wav";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void playsSeeksAndRestoresTheStoredPositionOnReopen() throws Exception {
        ActivityController<PlayerActivity> first = open(Map.of("X-Test", "sent"));
        PlayerActivity activity = first.get();
        assertTrue(idleUntil(() -> activity.player.getPlaybackState() == Player.STATE_READY));
        assertEquals(SECONDS * 1000L, activity.player.getDuration());
        assertEquals("Clip", activity.titleView.getText().toString());
        assertEquals("sent", headers.get(0));
        assertTrue(activity.player.getPlayWhenReady());
        assertTrue(idleUntil(() -> activity.player.getCurrentPosition() > 0L));

        activity.player.pause();
        activity.player.seekTo(30000L);
        assertTrue(idleUntil(() -> activity.player.getPlaybackState() == Player.STATE_READY
                && activity.player.getCurrentPosition() == 30000L));
        first.pause().stop().destroy();

        // The reopened player is seeked to the stored position (PlayerHolder's listeners follow each new player).
        List<Long> seeks = new CopyOnWriteArrayList<>();
        Player.Listener seekListener = new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(newPosition.positionMs);
            }
        };
        PlayerHolder.listeners.add(seekListener);
        ActivityController<PlayerActivity> second = open(Map.of());
        assertTrue(idleUntil(() -> !seeks.isEmpty()));
        assertEquals(List.of(30000L), seeks);
        PlayerHolder.listeners.remove(seekListener);
        second.pause().stop().destroy();
    }

    ActivityController<PlayerActivity> open(Map<String, String> requestHeaders) {
        Intent intent = PlayerIntents.create(app, Uri.parse(url), "audio/wav", "Clip", requestHeaders, true, null, 64);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    /** A mono 8 kHz 16-bit PCM WAV of the given length (silence). */
    static byte[] wav(int seconds) {
        int rate = 8000;
        int data = rate * 2 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        out.writeBytes(new byte[data]);
        return out.toByteArray();
    }
}
