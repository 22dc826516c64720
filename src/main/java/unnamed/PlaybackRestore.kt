package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.zenveria.app.media.player.PlayerActivity

// Moved unchanged out of ActionDispatchCoroutine.kt (a merged file not in the build yet).

/** Records the played item and seeks to the last saved position if it is still current. */
suspend fun restorePlaybackPosition(
    activity: PlayerActivity,
    uri: Uri,
    title: String,
    mediaItem: MediaItem,
    player: ExoPlayer,
) {
    activity.playbackHistory().record(
        PlaybackEntry(uri.toString(), title, mediaItem.localConfiguration?.mimeType, null, 15)
    )
    val position = activity.playbackHistory().positionOf(uri.toString())
    // The item may have changed during the suspending history calls, so the seek applies only
    // while the same item is still current. A stored position of 0 means playback starts from the
    // beginning.
    if (position > 0L && player.currentMediaItem == mediaItem) {
        player.seekTo(position)
    }
}
