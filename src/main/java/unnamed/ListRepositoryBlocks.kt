package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// ListRepository's list changes (run under its mutex by fetchAndCache) and its file blocks.

/** Adds the page key, or updates its name and interval; the list keeps its order. */
class EntryUpdate(
    private val key: String,
    private val threshold: Int,
    private val predicate: String,
) : (List<ListEntry>) -> List<ListEntry> {
    override fun invoke(list: List<ListEntry>): List<ListEntry> =
        if (list.any { it.key == key }) {
            list.map { if (it.key == key) it.copy(name = predicate, interval = threshold) else it }
        } else {
            list + ListEntry(key, predicate, threshold)
        }
}

/** Case 17: the list without the entries whose key is [key]. */
class KeyLambda(private val key: String, private val kind: Int) : (List<ListEntry>) -> List<ListEntry> {
    override fun invoke(list: List<ListEntry>): List<ListEntry> = when (kind) {
        17 -> list.filter { it.key != key }
        else -> error("KeyLambda case $kind is not written")
    }
}

/** Case 8: the list without [entry] (the page it watches, whatever its stored content). */
class EntryLambda(private val entry: ListEntry, private val kind: Int) : (List<ListEntry>) -> List<ListEntry> {
    override fun invoke(list: List<ListEntry>): List<ListEntry> = when (kind) {
        8 -> list.filter { it.key != entry.key }
        else -> error("EntryLambda case $kind is not written")
    }
}

/**
 * The file side of ListRepository on its io dispatcher: case 2 writes [input] to
 * page_watches.json (BackgroundTask case 2), case 23 reads the list (SettingsLoader case 23).
 */
class ListTask(
    private val owner: ListRepository,
    private val input: List<ListEntry>?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<ListEntry> {
    // Case 2 hands back the list it wrote, which ListRepository does not read.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<ListEntry> = when (kind) {
        2 -> input.orEmpty().also { PageWatchFiles.save(owner, it) }
        23 -> PageWatchFiles.load(owner) as List<ListEntry>
        else -> error("ListTask case $kind is not written")
    }
}
