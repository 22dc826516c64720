package unnamed

import com.zenveria.app.global.R
import java.io.File

/** Where an update stands on the update screen. */
sealed class UpdateState

/** Nothing downloaded yet. */
object InitialState : UpdateState()

/** The APK is downloading; progress is the done fraction, or null while the size is unknown. */
class DownloadingState(@JvmField val progress: Float?) : UpdateState()

/** The APK is downloaded and can be installed. */
class ApkReady(@JvmField val file: File) : UpdateState()

/** The download or the install failed: a message, and the cause's text when there is one. */
open class ErrorState @JvmOverloads constructor(
    @JvmField val messageRes: Int = R.string.update_install_failed,
    @JvmField val detail: String? = null,
) : UpdateState()

/** No app opens the update's download page. */
class BrowserMissingState : ErrorState(R.string.update_no_browser)
