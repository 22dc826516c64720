package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up task BrowserApp launches when no filter list is loaded yet: downloads the stored lists
 * that have no cached copy (first start, or a list added since) through the CacheLoader and loads
 * them. Lists already cached are not fetched again.
 */
class FilterListLoader(private val holder: ContentSyncHolder, create: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.fetchMissing()
    }
}
