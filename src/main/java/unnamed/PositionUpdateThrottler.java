/*
 * Watches a player and reports a failure when its progress stops changing for a set interval.
 * update reads the player, a handler, window scratch data and a controller from a shared
 * BrowserFactory. While the playback state is 2, play-when-ready is on and the suppression reason
 * is 0, it compares a snapshot of period uid, ad indexes, position and buffered amount with the
 * previous one. A changed snapshot is stored and message 1 is rescheduled; an unchanged one at
 * least the interval old reports a PlaybackFailure with code 1003. In any other state, tracking
 * stops.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionUpdateThrottler {
    public Object lastPeriodUid;
    public int lastWindowIndex;
    public int lastPeriodIndex;
    public long lastPositionMs;
    public long lastBufferedMs;
    /**
     * True once a snapshot is stored. An unchanged snapshot counts as a stall only while this is
     * true.
     */
    public boolean isActive;
    public long lastUpdateTimeMs;
    public final BrowserFactory holder;
    /**
     * Used both as the handler delay and as the stall threshold in milliseconds.
     */
    public final int throttleIntervalMs;

    public PositionUpdateThrottler(BrowserFactory browserFactory, int i10) {
        this.holder = browserFactory;
        this.throttleIntervalMs = i10;
    }

    public final void update() {
        BrowserFactory browserFactory = this.holder;
        LoadingController lazy = (LoadingController) browserFactory.state;
        PlayerState player = (PlayerState) browserFactory.context;
        if (player.getPlaybackState() == 2 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0) {
            TimelineState timelineState = player.getCurrentTimeline();
            Object obj;
            if (timelineState.isEmpty()) {
                obj = null;
            } else {
                obj = timelineState.getUidOfPeriod(player.getPeriodIndex());
            }
            int iL = player.getAdGroupIndex();
            int iT = player.getAdIndex();
            long jU0 = player.getCurrentPosition();
            // Progress is position minus start position, clamped at 0, and the buffered amount is
            // buffered position minus that progress, also clamped. For example, current 5000,
            // start 1000 and buffered 7000 give 4000 and 3000.
            long jMax = Math.max(0L, jU0 - player.getStartPosition());
            long jMax2 = Math.max(0L, player.getBufferedPosition() - jMax);
            // Outside an ad, where the group index is -1, the period's offset in its window is
            // converted from microseconds and subtracted from the position.
            if (obj != null && iL == -1) {
                jU0 -= AudioUtil.usToMs(timelineState.getPeriodByUid(obj, (WindowConfig) browserFactory.cache).positionInWindowUs);
            }
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            if (this.isActive && Objects.equals(obj, this.lastPeriodUid) && iL == this.lastWindowIndex && iT == this.lastPeriodIndex && jU0 == this.lastPositionMs && jMax2 == this.lastBufferedMs) {
                // Nothing has moved since the last check; report a stall once the interval has passed.
                if (jElapsedRealtime - this.lastUpdateTimeMs >= this.throttleIntervalMs) {
                    PlayerController controller = (PlayerController) browserFactory.scheduler;
                    ThrottleAction action = new ThrottleAction(1, this.throttleIntervalMs);
                    controller.player.reportFailure(new PlaybackFailure(2, action, 1003));
                }
                return;
            }
            this.isActive = true;
            this.lastUpdateTimeMs = jElapsedRealtime;
            this.lastPeriodUid = obj;
            this.lastWindowIndex = iL;
            this.lastPeriodIndex = iT;
            this.lastPositionMs = jU0;
            this.lastBufferedMs = jMax2;
            // The pending message 1 is removed before a new one is scheduled, so the delay
            // restarts from this snapshot.
            lazy.removeMessages(1);
            lazy.sendEmptyMessageDelayed(1, this.throttleIntervalMs);
            return;
        }
        // A pending message is cancelled only if tracking was active.
        if (this.isActive) {
            lazy.removeMessages(1);
        }
        this.isActive = false;
    }
}
