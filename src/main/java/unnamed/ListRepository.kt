/*
 * Keeps a list of entries in memory behind a mutex and loads it once on the IO dispatcher. Each
 * change runs a transform on the current list while holding the lock. The result goes to a task on
 * the IO dispatcher and is then published as the new cache, so changes never interleave.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ListRepository(val application: Application, val dispatchers: CoroutineDispatchers) {

    val mutex = Mutex()
    val json = Json(builderAction = JsonSettings(12))
    val serializer = ListSerializer(ListEntry.Companion.serializer())
    val cache = MutableStateFlow<List<ListEntry>?>(null)

    suspend fun findMatching(key: String, predicate: String, threshold: Int): ListEntry {
        val fetch = fetchAndCache(EntryUpdate(key, threshold, predicate))
        // first throws NoSuchElementException if the updated list holds no entry with this key.
        return fetch.first {
            it.key == key
        }
    }

    suspend fun fetchAndCache(fetch: (List<ListEntry>) -> List<ListEntry>): List<ListEntry> {
        mutex.withLock {
            val newData = fetch(getCachedOrFetch())
            // The cache is set only after this task returns, so if it throws, the previous list
            // stays cached and the lock is released.
            withContext(dispatchers.io, ListTask(this, newData, null, 2))
            cache.value = newData
            return newData
        }
    }

    // Callers must hold the mutex; the first call loads the list once and caches it.
    suspend fun getCachedOrFetch(): List<ListEntry> {
        return cache.value ?: withContext(dispatchers.io, ListTask(this, null, null, 23)).also {
            cache.value = it
        }
    }

    suspend fun deleteByKey(predicate: String) {
        fetchAndCache(fetch = KeyLambda(predicate, 17))
    }

    suspend fun deleteEntry(candidate: ListEntry) {
        fetchAndCache(fetch = EntryLambda(candidate, 8))
    }

    suspend fun getAll(): List<ListEntry> {
        mutex.withLock {
            return getCachedOrFetch()
        }
    }
}
