package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.zenveria.app.media.player.PlaybackService;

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
    /** The sleep timer's steps in minutes; after the last one it is off. */
    public static final int[] SLEEP_STEPS = {15, 30, 60};
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable sleepTask = () -> {
        sleepMinutes = 0;
        if (player != null) player.pause();
    };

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

    /** Keeps the player going in PlaybackService (started in the foreground) once the activity leaves. */
    public static void startBackgroundPlayback(Activity activity) {
        ContextCompat.startForegroundService(activity, new Intent(activity, PlaybackService.class));
    }

    /** The app's task was swiped away: a paused player ends with its service, a playing one goes on. */
    public static void onTaskRemoved(PlaybackService service) {
        if (player == null || !player.isPlaying()) {
            release(null);
            service.stopSelf();
        }
    }

    /** Moves the sleep timer to its next step (off after the last) and pauses the player when it runs out. */
    public static void nextSleepTimer() {
        int next = 0;
        for (int step : SLEEP_STEPS) {
            if (step > sleepMinutes) {
                next = step;
                break;
            }
        }
        sleepMinutes = next;
        handler.removeCallbacks(sleepTask);
        if (next > 0) handler.postDelayed(sleepTask, next * 60000L);
    }
}
