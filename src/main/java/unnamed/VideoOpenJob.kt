/*
 * Passes a media URI to the player activity to prepare playback when invoked.
 */
package unnamed

import android.net.Uri
import com.zenveria.app.media.player.PlayerActivity

class VideoOpenJob(
    private val activity: PlayerActivity,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        activity.prepareMedia(uri)
    }
}
