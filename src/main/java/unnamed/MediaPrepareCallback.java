/*
 * Listener that runs once a session is prepared. It asks the owner's callback to set the stored
 * media item as the only item, with no start index and no start position. It then attaches the
 * playback choices to the pending result that comes back.
 */
package unnamed;

public final class MediaPrepareCallback implements MediaPrepareListener {
    public final SessionHost owner;
    public final MediaEntry mediaItem;
    public final boolean playWhenReady;
    public final boolean resetPosition;

    public MediaPrepareCallback(SessionHost owner, MediaEntry mediaItem, boolean playWhenReady, boolean resetPosition) {
        this.owner = owner;
        this.mediaItem = mediaItem;
        this.playWhenReady = playWhenReady;
        this.resetPosition = resetPosition;
    }

    @Override
    public final void onPrepare(ComposeScope session) {
        SessionHost owner = this.owner;
        // -1 and the minimum-plus-one long mark "no index" and "no position"
        PendingResult pending = owner.callback.onSetItems(session, SingleItemLists.of(this.mediaItem), -1, -9223372036854775807L);
        // The request is not run here; it is handed to a result callback attached to the pending
        // result, next to an error action bound to the owner.
        PlaybackRequest request = new PlaybackRequest(owner, session, this.playWhenReady, this.resetPosition);
        ErrorAction errorAction = new ErrorAction(owner, (byte) 4);
        pending.addListener(new ResultCallback(pending, request, (byte) 0), errorAction);
    }
}
