/*
 * Keeps the list of saved offline pages, each stored as an .mht file in the app's files/offline
 * directory, and publishes that list through pages after the first read. Every change (saving, age
 * checks, deleting, flagging, removing) goes through the private withLock. withLock holds one
 * mutex, runs a block on the current list on the io dispatcher and publishes the list the block
 * returns, so these updates never interleave.
 */
package unnamed

import android.app.Application
import java.io.File
import java.util.LinkedHashSet
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

class ArchiveCache(
    private val application: Application,
    private val scope: CoroutineDispatchers
){
    val cacheState by lazy(CacheStateInit(25))
    val entrySerializer = ListSerializer(ArchiveEntry.serializer())
    private val entries = MutableStateFlow<List<ArchiveEntry>?>(null)
    // The list the offline pages screen shows; null until the first read.
    val pages: StateFlow<List<ArchiveEntry>?> get() = entries
    private val mutex = Mutex()

    suspend fun saveArchive(
        url: String,
        title: String,
        sourceFile: File
    ): ArchiveEntry {
        // The file name without its .mht suffix, such as the UUID name from createArchiveFile,
        // becomes the entry's first field.
        val assetUrl = sourceFile.name.removeSuffix(".mht")
        // A blank title falls back to the url, and the file is written on the io dispatcher before
        // the entry is recorded under the lock.
        val entry =
            ArchiveEntry(
                assetUrl,
                url,
                title.ifBlank { url },
                System.currentTimeMillis(),
                withContext(scope.io) { writeArchive(sourceFile) },
                false,
                false
            )
        return entry.also { withLock(recordEntry(it, url)) }
    }

    suspend fun getCacheAge(time: Long?): Int {
        // The age is in milliseconds: a time 5000 ms in the past gives 5000, and a null time gives
        // Long.MIN_VALUE.
        val assetUrl = if (time != null) System.currentTimeMillis() - time else Long.MIN_VALUE
        // The locked block writes its answer into this holder, which is read only after withLock
        // returns.
        val adapterObjectTypeId = Ref.IntRef()
        withLock(checkCacheAge(assetUrl, adapterObjectTypeId))
        return adapterObjectTypeId.element
    }

    val offlineDir: File
        get() = File(application.filesDir, "offline")

    /**
     * Reads from disk on the io dispatcher only while the cached list is null, then keeps the
     * result; this call takes no lock itself.
     */
    suspend fun getEntries(): List<ArchiveEntry> =
        entries.value ?: withContext(scope.io) { loadEntries() }.also { entries.value = it }

    /**
     * Creates the offline directory if needed and names the file with a random UUID plus .mht.
     */
    fun createArchiveFile(): File =
        File(offlineDir.apply(File::mkdirs), UUID.randomUUID().toString() + ".mht")

    suspend fun refreshEntries(): List<ArchiveEntry> =
        mutex.withLock { getEntries() }

    suspend fun deleteArchive(assetUrl: String) {
        withLock(deleteArchiveBlock(assetUrl))
    }

    suspend fun setEntryFlag(assetUrl: String, flagEnabled: Boolean) {
        withLock(setEntryFlagBlock(assetUrl, flagEnabled))
    }

    suspend fun removeEntry(assetUrl: String) {
        withLock(removeEntryBlock(assetUrl))
    }

    suspend fun getEntryUrls(): Set<String> =
        refreshEntries().mapTo(LinkedHashSet(), ArchiveEntry::url)

    fun getArchiveFile(entry: ArchiveEntry): File =
        File(offlineDir, entry.id + ".mht")

    // Applies the block to the current entries while holding the mutex and publishes the result.
    private suspend fun withLock(block: suspend (List<ArchiveEntry>) -> List<ArchiveEntry>): List<ArchiveEntry> {
        val result = mutex.withLock {
            val current = getEntries()
            // The block works on the list read under the same lock, so publishing its result
            // cannot overwrite a change made in between.
            withContext(scope.io) { block(current) }
                .also { entries.value = it }
        }
        return result
    }
}
