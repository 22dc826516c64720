package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.media3.ui.PlayerView
import com.zenveria.app.global.R
import com.zenveria.app.media.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The player menu's screenshot (MultiStepSuspendLambda case 12, moved unchanged out of that merged
 * file, which is not in the build yet): data1 is the player, data2 the title.
 */
class PlayerScreenshotTask(
    private val data1: Any?, private val data2: Any?, completion: Continuation<*>?, private val lambdaId: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = captureScreenshot()

    private suspend fun captureScreenshot(): Any? {
        val activity = data1 as PlayerActivity
        val view: PlayerView = activity.playerView
        val surface: View? = view.videoSurfaceView
        val size = activity.videoSize
        // A null capture shows the failure toast and skips the file write.
        val bitmap = ScreenshotCapturer.capture(surface, size.width, size.height) as Bitmap?
        if (bitmap == null) {
            activity.showToast(R.string.player_screenshot_failed)
            return Unit
        }
        val applicationContext: Context = activity.applicationContext
        // The file is written on the IO dispatcher. A false result shows the same failure toast as
        // a missing bitmap.
        val saved = withContext(Dispatchers.IO, IoWorkLambda(data2 as String, applicationContext, bitmap, null, 14)) as Boolean
        activity.showToast(if (saved) R.string.player_screenshot_saved else R.string.player_screenshot_failed)
        return Unit
    }
}
