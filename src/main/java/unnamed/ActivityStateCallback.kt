package unnamed

import androidx.compose.runtime.MutableState
import com.zenveria.app.offline.OfflinePagesActivity

/**
 * One-argument callbacks of the offline pages list on a state the screen remembers, by kind:
 * 0 selects a saved page (the screen then shows it in the reader), 1 adds a site to the auto
 * sites or removes it when it is there (SharedPreferences "offline", key "auto_sites").
 */
class ActivityStateCallback(
    private val activity: OfflinePagesActivity,
    private val state: MutableState<Any?>,
    private val kind: Byte,
) : u33 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> state.value = value as ArchiveEntry
            else -> {
                val site = value as String
                val sites = state.value as List<String>
                val changed = if (site in sites) sites - site else sites + site
                activity.getSharedPreferences("offline", 0).edit().putStringSet("auto_sites", changed.toSet()).apply()
                state.value = changed
            }
        }
        return Unit
    }
}
