/*
 * Answers media controllers for PlaybackService. A connecting controller is granted the default
 * session commands plus the speed and sleep custom commands, and gets the service's current custom
 * layout. A custom command changes the shared PlayerHolder player's speed or advances the sleep
 * timer, then rebuilds the layout from the service and sets it on the session. Any other command
 * returns RESULT_ERROR_NOT_SUPPORTED and leaves the layout as it was.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.zenveria.app.media.player.PlaybackService;

import java.util.List;

/**
 * PlaybackService's session callback: controllers get the "speed" and "sleep" commands with the
 * custom layout; "speed" steps through the overlay's speeds, "sleep" through the sleep minutes.
 */
public final class DispatchStore implements ReleaseCallback {
    public final PlaybackService service;

    public DispatchStore(PlaybackService service) {
        this.service = service;
    }

    @Override
    public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                        .add(PlaybackService.speedKey).add(PlaybackService.sleepKey).build())
                .setCustomLayout(service.buildCustomLayout())
                .build();
    }

    @Override
    public ListenableFuture<SessionResult> onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller,
            SessionCommand command, Bundle args) {
        ExoPlayer player = PlayerHolder.player;
        // With a null player, a speed command fails both this test and the sleep test, so it also
        // ends as not supported.
        if (PlaybackService.speedKey.customAction.equals(command.customAction) && player != null) {
            List<Float> speeds = PlayerGestureOverlay.SPEED_OPTIONS;
            float speed = player.getPlaybackParameters().speed;
            float next = speeds.get(0);
            for (Float option : speeds) {
                // Picks the first option more than 0.01 above the current speed. With options 0.5,
                // 1 and 2 and a speed of 1, that is 2; at a speed of 2 no option qualifies, so
                // next keeps the first option and wraps to 0.5.
                if (option > speed + 0.01F) {
                    next = option;
                    break;
                }
            }
            player.setPlaybackSpeed(next);
        } else if (PlaybackService.sleepKey.customAction.equals(command.customAction)) {
            PlayerHolder.nextSleepTimer();
        } else {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
        }
        session.setCustomLayout(service.buildCustomLayout());
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    }
}
