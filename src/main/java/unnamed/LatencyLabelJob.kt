/*
 * Applies one entry edit, tagged with a kind byte, to the import menu's settings store when
 * invoked.
 */
package unnamed

import com.zenveria.app.global.R
import kotlinx.coroutines.coroutineScope

// LatencyLabelJob moved to LatencyLabel.kt

class EntryEditJob(
    private val menu: ProxyImportMenu,
    private val entry: KeyedEntry,
    private val kind: Byte
) {

    suspend operator fun invoke() {
        menu.settingsStore.update(EntryEdit(entry, kind))
    }
}
