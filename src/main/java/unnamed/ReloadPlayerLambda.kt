package unnamed

import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import com.zenveria.app.media.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the player after a decoder change: a new player (with the new decoder choice) takes the
 * same item at the same position, speed and play state, and becomes the shared player.
 */
class ReloadPlayerLambda(
    private val activity: PlayerActivity,
    private val headers: Map<String, String>,
    private val mediaItem: MediaItem,
    private val position: Long,
    private val parameters: PlaybackParameters,
    private val playWhenReady: Boolean,
    private val url: String,
    private val intent: Intent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = activity.createPlayer(headers)
        activity.player = player
        PlayerHolder.currentUrl = url
        PlayerHolder.currentIntent = intent
        player.setMediaItem(mediaItem, position)
        player.playbackParameters = parameters
        player.playWhenReady = playWhenReady
        player.prepare()
    }
}
