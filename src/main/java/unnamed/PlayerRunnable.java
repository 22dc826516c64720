package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.zenveria.app.media.player.PlayerActivity;

/** The A-B repeat loop: while both marks are set, a position past B seeks back to A; it checks again every 200 ms. */
public final class PlayerRunnable implements Runnable {
    public final PlayerActivity activity;

    public PlayerRunnable(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Long start = activity.savedPositionMs;
        Long end = activity.savedDurationMs;
        ExoPlayer player = activity.player;
        if (start == null || end == null || player == null) return;
        if (player.getCurrentPosition() >= end) {
            player.seekTo(start);
        }
        activity.handler.postDelayed(this, 200L);
    }
}
