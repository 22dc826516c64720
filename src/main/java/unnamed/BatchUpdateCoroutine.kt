/*
 * Hands block one BatchUpdate built from source and this scope's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.batchUpdateCoroutine(source: BatchSource, block: suspend (BatchUpdate) -> Unit) {
    block(BatchUpdate(source, this.coroutineContext))
}
