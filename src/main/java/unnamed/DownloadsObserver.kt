package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenveria.app.download.manager.DownloadsActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The downloads list's refresh, as SuspendTask.kt case 20 starts it: while the screen is started,
 * the model's list goes into the activity's uiState every ONE_SECOND.
 */
object DownloadsObserver {
    @JvmStatic
    fun start(activity: DownloadsActivity) {
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    activity.uiState.value = activity.getDownloadsModel().load()
                    delay(DownloadsActivity.ONE_SECOND)
                }
            }
        }
    }

    /** Reads the list again at once, after an action changed it. */
    @JvmStatic
    fun refresh(activity: DownloadsActivity) {
        activity.lifecycleScope.launch { activity.uiState.value = activity.getDownloadsModel().load() }
    }
}
