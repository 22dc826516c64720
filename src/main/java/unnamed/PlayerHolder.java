package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player shared by PlayerActivity and PlaybackService: the ExoPlayer, the intent that opened
 * it (the session's activity), its address, the listeners that follow it and the sleep timer.
 */
public final class PlayerHolder {
    public static ExoPlayer player;
    public static Intent intent;
    public static String currentUrl;
    public static Intent currentIntent;
    public static final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    public static int sleepMinutes;

    private PlayerHolder() {
    }

    public static int sleepMinutes() {
        return sleepMinutes;
    }

    /** Takes over the activity's player: every listener of the list follows it. */
    public static void attach(ExoPlayer exoPlayer, Intent launchIntent, String url) {
        player = exoPlayer;
        intent = launchIntent;
        currentIntent = launchIntent;
        currentUrl = url;
        for (Player.Listener listener : listeners) {
            exoPlayer.addListener(listener);
        }
    }

    /** Releases the shared player (the activity's own or the one it handed on). */
    public static void release(Activity activity) {
        ExoPlayer current = player;
        if (current != null) {
            for (Player.Listener listener : listeners) {
                current.removeListener(listener);
            }
            current.release();
        }
        player = null;
    }
}
