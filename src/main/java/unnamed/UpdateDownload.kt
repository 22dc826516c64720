package unnamed

import com.zenveria.app.global.R
import com.zenveria.app.update.UpdateActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The update screen's download job (the first commit's ActivityCoroutineTask 24, which the tree
 * lacks): the APK is fetched off the main thread with its progress shown (UpdateProgress), then
 * installed; a failure shows the download error with its cause.
 */
object UpdateDownload {
    @JvmStatic
    fun task(activity: UpdateActivity): suspend CoroutineScope.() -> Unit = {
        val update = activity.update!!
        activity.downloadState.value = DownloadingState(null)
        try {
            val file = withContext(Dispatchers.IO) { activity.appUpdater!!.download(update, UpdateProgress(activity)) }
            activity.downloadState.value = ApkReady(file)
            activity.installApk(file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.downloadState.value = ErrorState(R.string.update_download_failed, e.message)
        }
    }
}
