package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Lazy list contents by case id. Case 13 is the offline pages list: per host group (host, pages)
 * its header (OfflineGroupHeader) and then one item per page, drawn by itemContent with the page
 * and the two per-page callbacks.
 */
class ComposeLambdaCapture(
    private val groups: List<*>,
    private val action3: (Any?) -> Any?,
    private val action2: (Any?) -> Any?,
    private val itemContent: @Composable (Any?, Any?, Any?) -> Unit,
    private val kind: Byte,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        for (group in groups) {
            val (host, pages) = group as Pair<*, *>
            scope.item(key = "host:$host") { OfflineGroupHeader(host, pages).invoke(this, currentComposer, 0) }
            scope.items(pages as List<ArchiveEntry>, key = { it.id }) { entry -> itemContent(entry, action3, action2) }
        }
    }
}
