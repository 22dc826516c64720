package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.zenveria.app.offline.OfflinePagesActivity
import kotlinx.coroutines.launch

/**
 * No-argument actions of the offline reader on its saved page and the selection, by kind: 19
 * deletes the page with its archive and clears the selection, so the list shows again.
 */
class ActivityEntryStateAction(
    private val activity: OfflinePagesActivity,
    private val entry: ArchiveEntry,
    private val selected: MutableState<Any?>,
    private val kind: Byte,
) : s33 {

    override fun invoke(): Any? {
        selected.value = null
        activity.lifecycleScope.launch { activity.getRepository().deleteArchive(entry.id) }
        return Unit
    }
}
