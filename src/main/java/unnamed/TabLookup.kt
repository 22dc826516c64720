/*
 * Finds the stored entry whose id equals the process suffix; a non-BrowserApp application gives no
 * suffix, so the lookup returns null without reading the store.
 */
package unnamed

import android.app.Application
import com.zenveria.app.BrowserApp

class TabLookup(
    application: Application,
    val store: WorkspaceRepository
) {

    val suffix: String? = (application as? BrowserApp)?.processSuffix

    suspend fun findEntry(): EditorStateData? {
        val key = suffix ?: return null
        return store.getAll().firstOrNull { it.id == key }
    }
}
