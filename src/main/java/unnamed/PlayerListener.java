/*
 * Sends PlaybackService's custom media-session layout again whenever the shared player's speed or
 * playing state changes, so buttons built from those values stay current.
 */
package unnamed;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import com.zenveria.app.media.player.PlaybackService;

/** Follows the shared player for PlaybackService: a speed or play-state change publishes the custom layout again. */
public final class PlayerListener implements Player.Listener {
    public final PlaybackService service;
    public final byte kind;

    public PlayerListener(PlaybackService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    /**
     * Does nothing while the service has no session. The layout is rebuilt from the service on
     * each call rather than kept.
     */
    public void republish() {
        if (service.session != null) {
            service.session.setCustomLayout(service.buildCustomLayout());
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        republish();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        republish();
    }
}
