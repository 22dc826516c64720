package unnamed

import com.zenveria.app.IncognitoBrowserActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zenveria.app.download.engine.DownloadService
import com.zenveria.app.download.manager.DownloadsActivity
import com.zenveria.app.media.player.MediaHubActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zenveria.app.media.cast.CastActivity

/**
 * Kinds of SuspendTask.kt as their callers start them. Kind 8 (incognito onCreate), SuspendTask.kt's
 * case 8: the window follows the incognito "secure screen" setting (StateCollector case 4) for as
 * long as it lives. Kind 19 (DownloadService): hands every list of the download engine to
 * DownloadNotify (SuspendTask.java case 17). Kind 20 (DownloadsActivity onCreate), SuspendTask.kt's
 * case 20: the list's DownloadsObserver runs while the screen is started. Kind 27 (the media hub's
 * clear, SuspendTask.kt's case 27). Kind 14 (CastActivity's startSearch), SuspendTask.kt's case 14: the
 * search (CastSearch.discover, SuspendTask.java case 11) on the IO dispatcher, then the screen leaves its
 * searching state. Kind 7: the bookmarks settings page's confirmed "delete all bookmarks".
 */
class SuspendTaskContinuation(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            8 -> {
                val activity = target as IncognitoBrowserActivity
                val dataStore = activity.userPreferencesDataStore
                val flow = dataStore.settings.changes()
                val collector = StateCollector(activity, 4)
                flow.collect(collector)
            }
            14 -> {
                val activity = target as CastActivity
                val devices = ArrayList<Any?>()
                withContext(Dispatchers.IO) { CastSearch.discover(activity, devices) }
                // `searching` is cleared only after the background work on the IO dispatcher
                // returns.
                activity.searching.setValue(false)
            }
            19 -> {
                val service = target as DownloadService
                val events = service.engine.downloadsView
                val handler = DownloadNotify(service, null)
                events.collect(handler as suspend (List<DownloadItem>) -> Unit)
                throw IllegalStateException("SharedFlow never completes, this call should never return.")
            }
            20 -> {
                val activity = target as DownloadsActivity
                val observer = DownloadsObserver(activity, null, 0)
                val lifecycle = activity.lifecycle
                // LifecycleRepeater(lifecycle, observer, null, 15): repeatOnLifecycle(STARTED).
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { observer.invoke(this) }
                }
            }
            27 -> {
                // The media hub's clear: the history is emptied, then the hub's state is marked updated.
                val activity = target as MediaHubActivity
                val history = activity.mediaRepository
                history.update(HistoryFilter(25))
                activity.stateHolder.value = HubState.UPDATED
            }
            7 -> {
                // The bookmarks page's confirmed "delete all bookmarks".
                val bookmarks = (target as BookmarkMessenger).bookmarks!!
                withContext(Dispatchers.IO) { bookmarks.database().delete("bookmark", null, null) }
            }
            else -> throw IllegalArgumentException("SuspendTaskContinuation kind $kind")
        }
    }
}
