package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.zenveria.app.media.player.MediaHubActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The media hub's state (MediaHubActivity.stateHolder): nothing yet, or the history was just changed. */
enum class HubState { EMPTY, UPDATED }

/** The history transforms the hub applies (kind 25: clear). */
class HistoryFilter(private val kind: Int) : (List<PlaybackEntry>) -> List<PlaybackEntry> {
    override fun invoke(entries: List<PlaybackEntry>): List<PlaybackEntry> = emptyList()
}

/** The history list's items (kind 24): a row per entry; a tap plays it, a long press selects it for the remove dialog. */
class ListItemsLambda(
    private val history: List<PlaybackEntry>,
    private val activity: MediaHubActivity,
    private val selected: MutableState<Any?>,
    private val kind: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(history, key = { it.url }) { entry ->
            activity.HistoryRow(entry, { activity.openVideo(Uri.parse(entry.url), entry.title, entry.mimeType, null) },
                { selected.value = entry }, p53.wrap(currentComposer), 0)
        }
    }
}

/**
 * The hub's two buttons on its address field: kind 0 plays the address, kind 1 hands it back to the
 * browser (the result of its media hub launcher) to download.
 */
class MediaHubQueryAction(private val activity: MediaHubActivity, private val address: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val uri = MediaHubActivity.parseHttpUri(address.value as String) ?: return
        if (kind.toInt() == 0) {
            val type = MediaCandidate.fromUrl(uri.toString(), false)?.let { if (it.isStream()) "application/x-mpegURL" else null }
            activity.openVideo(uri, uri.lastPathSegment, type, null)
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().setData(uri))
            activity.finish()
        }
    }
}

/** Closes a dialog (kind 1: the hub's remove dialog) by clearing its selection. */
class DialogDismissLambda(private val selected: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        selected.value = null
    }
}

/** The remove dialog's confirm click (kind 16): removes the entry and closes the dialog. */
class ClickHandler(private val kind: Byte, private val state: MutableState<Any?>, private val activity: MediaHubActivity, private val entry: PlaybackEntry) : () -> Unit {
    override fun invoke() {
        activity.mediaRepository.remove(entry.url)
        state.value = null
    }
}

/** Tasks the hub runs when it comes back (kind 11): the history is read again, as the player may have changed it. */
class ResumeTaskLambda(private val activity: MediaHubActivity, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mediaRepository.refresh()
    }
}

/** The request headers a page's media needs when the player fetches it: the site's cookies and the page as Referer. */
object CommonUtils {
    @JvmStatic
    fun requestHeaders(context: Context, url: String, pageUrl: String?): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        CookieManager.getInstance().getCookie(url)?.let { headers["Cookie"] = it }
        if (pageUrl != null) headers["Referer"] = pageUrl
        return headers
    }
}
