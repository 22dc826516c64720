/*
 * Serves a generated silent WAV from a local HTTP server and drives PlayerActivity under
 * Robolectric. It checks playback, seeking and the seek back to the stored position on reopen. It
 * also checks the overflow menu's aspect, sleep and cast rows, the refusals for media marked
 * secure, and the hand-off of the player to PlaybackService's session when background play is on.
 * Each test opens the activity from a PlayerIntents intent, waits with idleUntil until prepared
 * holds, then acts through the player, menu rows found by menuRow, or session commands. The server
 * records every request's X-Test header in headers and honours Range requests so the player can
 * reload from an offset.
 */
package com.zenveria.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.zenveria.app.global.R;
import com.zenveria.app.media.player.PlaybackService;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import unnamed.DispatchStore;
import unnamed.PlayerHolder;
import unnamed.PlayerMenuPopup;
import unnamed.PlayerIntents;

/** The player on a WAV served from 127.0.0.1 (its PCM goes straight to Robolectric's AudioTrack). */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Shorter than the player's 50 s buffer, so the whole clip loads: with a longer one, loading stops
     * at the buffer's end, and when the audio sink is reset once it has taken that part (its
     * capabilities arrive late under load) the player waits in BUFFERING for data it no longer loads.
     */
    static final int SECONDS = 40;
    /**
     * Created per test on port 0 so the system picks a free port; stop shuts it down after each
     * test.
     */
    HttpServer server;
    /**
     * One entry per request, in arrival order, holding the X-Test header or the string "null" when
     * it is absent; copy-on-write because the handler adds from server threads while the test
     * reads.
     */
    final List<String> headers = new CopyOnWriteArrayList<>();
    Application app;
    /**
     * Built only after the server has started, because the port is known only once it is bound.
     */
    String url;

    @Before
    public void serve() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // With 40 seconds this is 44 header bytes plus 640000 bytes of samples, 640044 in all.
        byte[] wav = wav(SECONDS);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.wav", exchange -> {
            headers.add(String.valueOf(exchange.getRequestHeaders().getFirst("X-Test")));
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Takes only the first number of a header such as "bytes=320044-" (start 320044) and
            // ignores any end, so every answer runs to the end of the file; without a Range header
            // it starts at 0.
            int start = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            if (range != null) {
                // For start 320044 this reads "bytes 320044-640043/640044", the inclusive last
                // index and the total length.
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + (wav.length - 1) + "/" + wav.length);
            }
            // 206 marks a partial answer to a Range request, 200 a full one; the length passed is
            // the exact body size, so the player learns where the stream ends.
            exchange.sendResponseHeaders(range == null ? 200 : 206, wav.length - start);
            try (OutputStream body = exchange.getResponseBody()) {
                // Writes from the requested offset onward, matching the length announced above.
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
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void playsSeeksAndRestoresTheStoredPositionOnReopen() throws Exception {
        // The first open sends an X-Test header so that headers.get(0) shows whether the intent's
        // request headers reach the HTTP request.
        ActivityController<PlayerActivity> first = open(Map.of("X-Test", "sent"));
        PlayerActivity activity = first.get();
        assertTrue(idleUntil(() -> prepared(activity)));
        // 40 s of audio reported as 40000 ms, derived by the player from the WAV header's data
        // size and byte rate.
        assertEquals(SECONDS * 1000L, activity.player.getDuration());
        assertEquals("Clip", activity.titleView.getText().toString());
        assertEquals("sent", headers.get(0));
        assertTrue(activity.player.getPlayWhenReady());
        // A position above 0 shows playback actually advanced, not just that the player became
        // ready.
        assertTrue(idleUntil(() -> activity.player.getCurrentPosition() > 0L));

        // Pausing first keeps the position fixed at 30000 ms once READY, so the equality below can
        // hold rather than drifting as the clock runs.
        activity.player.pause();
        activity.player.seekTo(30000L);
        assertTrue(idleUntil(() -> activity.player.getPlaybackState() == Player.STATE_READY
                && activity.player.getCurrentPosition() == 30000L));
        // Tearing down the first activity fully happens before the second opens, and the second is
        // then expected to seek to 30000.
        first.pause().stop().destroy();

        // The reopened player is seeked to the stored position (PlayerHolder's listeners follow each new player).
        List<Long> seeks = new CopyOnWriteArrayList<>();
        // Records only discontinuities caused by seeks, so position changes from normal playback
        // or loading are ignored.
        Player.Listener seekListener = new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(newPosition.positionMs);
            }
        };
        // Registered before the second open so the new player's seek is caught;
        // PlayerHolder.listeners is static, so the listener is removed afterwards to keep it from
        // reaching other tests.
        PlayerHolder.listeners.add(seekListener);
        // No request headers here, so the 30000 ms position can only come from what was stored
        // when the first activity closed.
        ActivityController<PlayerActivity> second = open(Map.of());
        assertTrue(idleUntil(() -> !seeks.isEmpty()));
        // Exactly one seek, to 30000 ms.
        assertEquals(List.of(30000L), seeks);
        PlayerHolder.listeners.remove(seekListener);
        second.pause().stop().destroy();
    }

    @Test
    public void menuChangesTheAspectAndSleepTimerAndHandsTheMediaToCast() throws Exception {
        ActivityController<PlayerActivity> controller = open(Map.of());
        PlayerActivity activity = controller.get();
        assertTrue(idleUntil(() -> prepared(activity)));

        // Aspect cycles fit -> zoom -> stretch on the PlayerView's frame.
        menuRow(activity, "Aspect: Fit").performClick();
        // The resize mode lives on Media3's content frame inside the PlayerView, looked up by the
        // library's own id.
        AspectRatioFrameLayout frame = activity.playerView.findViewById(androidx.media3.ui.R.id.exo_content_frame);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, frame.getResizeMode());
        // The row's label follows the mode, so the second click finds it as "Aspect: Zoom";
        // menuRow reopens the popup for each click.
        menuRow(activity, "Aspect: Zoom").performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, frame.getResizeMode());

        // The sleep timer shows it is off; the session's sleep button sets it.
        menuRow(activity, "Sleep timer").performClick();
        assertEquals("Sleep timer off", ShadowToast.getTextOfLatestToast());

        // Cast pauses and opens the cast screen on the playing media.
        menuRow(activity, "Cast").performClick();
        // Cast launches an activity rather than changing playback in place, so the intent is read
        // from the activity's shadow.
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenveria.app.media.cast.CastActivity", cast.getComponent().getClassName());
        assertEquals(url, cast.getDataString());
        assertEquals("Clip", cast.getStringExtra("title"));
        // playWhenReady false shows the local player was paused when handing over.
        assertFalse(activity.player.getPlayWhenReady());
        controller.pause().stop().destroy();
    }

    @Test
    public void secureMediaIsNeitherCastNorCaptured() throws Exception {
        // Built like open's intent but with a different boolean argument and the SECURE extra
        // added on top.
        Intent intent = PlayerIntents.create(app, Uri.parse(url), "audio/wav", "Clip", Map.of(), false, null, 64)
                .putExtra("com.zenveria.app.extra.SECURE", true);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = controller.get();
        assertTrue(idleUntil(() -> prepared(activity)));
        for (String item : List.of("Cast", "Screenshot", "Export audio")) {
            // Clearing toasts per item ensures the check reads the toast of this click, not one
            // left from the item before; the item name is the assertion message.
            ShadowToast.reset();
            menuRow(activity, item).performClick();
            assertEquals(item, "Not available for private media", ShadowToast.getTextOfLatestToast());
        }
        // No activity started at all, so the Cast row launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Refused actions leave playback running.
        assertTrue(activity.player.getPlayWhenReady());
        controller.pause().stop().destroy();
    }

    @Test
    public void backgroundPlayHandsThePlayerToThePlaybackServiceSession() throws Exception {
        // commit writes synchronously, so the preference is set before the activity reads it
        // during setup.
        app.getSharedPreferences("player", 0).edit().putBoolean("background_play", true).commit();
        ActivityController<PlayerActivity> controller = open(Map.of());
        PlayerActivity activity = controller.get();
        assertTrue(idleUntil(() -> prepared(activity)));
        // Only pause and stop, without destroy: leaving the screen while the activity still exists
        // is what starts the service.
        controller.pause().stop();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlaybackService.class.getName(), started.getComponent().getClassName());

        // The service is built from the very intent the activity started, and only created, which
        // is enough for its session to exist.
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class, started).create();
        PlaybackService playback = service.get();
        // The session holds the same player instance the activity created, not a copy.
        assertSame(activity.player, playback.session.getPlayer());
        assertEquals(List.of("Back 15 s", "Forward 15 s", "Speed 1\u00d7", "Sleep timer"), labels(playback.buildCustomLayout()));

        // The session's speed and sleep buttons step the player's speed and the sleep timer.
        DispatchStore callback = new DispatchStore(playback);
        // One step of each: speed goes from 1× to 1.25× and the sleep timer from off to 15
        // minutes, both reflected in the rebuilt button labels.
        callback.onCustomCommand(playback.session, null, PlaybackService.speedKey, Bundle.EMPTY);
        callback.onCustomCommand(playback.session, null, PlaybackService.sleepKey, Bundle.EMPTY);
        assertEquals(1.25F, activity.player.getPlaybackParameters().speed, 0.001F);
        assertEquals(List.of("Back 15 s", "Forward 15 s", "Speed 1.25\u00d7", "Sleep in 15 min"), labels(playback.buildCustomLayout()));
        // Three further steps from the 15-minute setting land back on 0 minutes.
        PlayerHolder.nextSleepTimer();
        PlayerHolder.nextSleepTimer();
        PlayerHolder.nextSleepTimer();
        assertEquals(0, PlayerHolder.sleepMinutes);

        // The player is kept while the activity is gone; the service ends it.
        controller.destroy();
        assertTrue(prepared(activity));
        service.destroy();
        // PlayerHolder.release is called last, with the activity, once the service is gone.
        PlayerHolder.release(activity);
    }

    /**
     * Uses String.valueOf so a button without a display name shows as "null" instead of failing
     * the comparison.
     */
    static List<String> labels(List<CommandButton> buttons) {
        List<String> labels = new java.util.ArrayList<>();
        for (CommandButton button : buttons) labels.add(String.valueOf(button.displayName));
        return labels;
    }

    /** Opens the overflow menu and returns its row with the label. */
    static View menuRow(PlayerActivity activity, String label) {
        // Searches the whole decor view for the image button whose content description is the
        // "more" action's string.
        View more = find(activity.getWindow().getDecorView(), view -> view instanceof ImageButton
                && activity.getString(R.string.action_more).contentEquals(String.valueOf(view.getContentDescription())));
        more.performClick();
        // The popup is read through PlayerMenuPopup.shown, the popup the click above displayed.
        View text = find(PlayerMenuPopup.shown.getContentView(), view -> view instanceof TextView && label.contentEquals(((TextView) view).getText()));
        assertNotNull(label, text);
        // Returns the label's parent, the row, which the callers click.
        return (View) text.getParent();
    }

    /**
     * Depth-first, parent before children, returning the first match in that order or null when
     * none matches.
     */
    static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    ActivityController<PlayerActivity> open(Map<String, String> requestHeaders) {
        Intent intent = PlayerIntents.create(app, Uri.parse(url), "audio/wav", "Clip", requestHeaders, true, null, 64);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    /** Loaded: ready, or already played to the end (the test clock runs fast). */
    static boolean prepared(PlayerActivity activity) {
        int state = activity.player.getPlaybackState();
        // ENDED counts too because the fast test clock can play the 40 s clip through before a
        // check runs.
        return state == Player.STATE_READY || state == Player.STATE_ENDED;
    }

    /**
     * At most 1500 rounds, each sleeping 20 ms of real time for the server and loader threads and
     * advancing the main looper 20 ms; that is up to 30 s of each before the last check is
     * returned.
     */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    /** A mono 8 kHz 16-bit PCM WAV of the given length (silence). */
    static byte[] wav(int seconds) {
        int rate = 8000;
        // Two bytes per 16-bit mono sample: 8000 × 2 × 40 = 640000 data bytes.
        int data = rate * 2 * seconds;
        // The standard 44-byte RIFF/WAVE header, little-endian as that format requires.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 + data, the file length minus 8; a 16-byte fmt chunk with format 1
        // (PCM), 1 channel, 8000 Hz, byte rate 16000, block align 2 and 16 bits per sample; then
        // the data chunk's size.
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        // All-zero samples, which is silence in signed 16-bit PCM.
        out.writeBytes(new byte[data]);
        return out.toByteArray();
    }
}
