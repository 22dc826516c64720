package unnamed

import androidx.lifecycle.lifecycleScope
import com.zenveria.app.offline.OfflinePagesActivity
import kotlinx.coroutines.launch

/**
 * One-argument actions of the offline pages list on the activity's repository, by kind: 0 deletes
 * a saved page with its archive, 1 clears the pages saved within the given age in milliseconds
 * (null: all of them).
 */
class ActivityCallback(private val activity: OfflinePagesActivity, private val kind: Byte) : u33 {

    override fun invoke(value: Any?): Any? {
        activity.lifecycleScope.launch {
            when (kind.toInt()) {
                0 -> activity.getRepository().deleteArchive((value as ArchiveEntry).id)
                else -> activity.getRepository().getCacheAge(value as Long?)
            }
        }
        return Unit
    }
}
