package unnamed

import android.util.AtomicFile
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The ad blocker (proxyProvider; BrowserApp's filterListAdBlocker). The lists come from
 * [filterLists] (files/adblock/lists.json), their downloaded copies from [cache]. FilterInitTask
 * loads the cached copies at start-up, FilterListLoader downloads the lists that have none. Until a
 * list is loaded [loaded] is false and only the user's own rules block.
 */
class ContentSyncHolder(
    @JvmField val database: LocalDatabase,
    @JvmField val filterLists: SourceFactory,
    @JvmField val cache: CacheLoader,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val settings: SettingsStore,
    @JvmField val incognito: Boolean,
) {
    @Volatile
    @JvmField
    var loaded: Boolean = false

    /** The compiled lists and user rules (the WebView client's network filter, WebFilterBridge's selectors); null until parsed. */
    @Volatile
    @JvmField
    var engine: FilterEngine? = null

    // The init task and the loader run at the same time at start-up; one parses at a time.
    private val mutex = Mutex()

    /** A page that a "@@...$document" rule names loads unfiltered, its frames and elements included. */
    fun isExempt(engine: FilterEngine, pageUrl: String, pageDomain: String): Boolean =
        engine.documentExceptions.find(FilterRequest(pageUrl, pageDomain, pageDomain, false, ResourceType.DOCUMENT)) != null

    /** The registrable domain, approximated as the last two labels ("a.b.example.com" -> "example.com"). */
    fun baseDomain(host: String): String {
        val labels = host.trimEnd('.').split('.')
        return if (labels.size <= 2) host else labels.takeLast(2).joinToString(".")
    }

    /** FilterInitTask: parses the cached copies of the stored lists, without network. */
    suspend fun loadCached(): Boolean = mutex.withLock { apply(storedLists()) }

    /** FilterListLoader: downloads the stored lists that have no cached copy yet, then loads them. */
    suspend fun fetchMissing(): Boolean = mutex.withLock {
        val data = storedLists()
        var fetched = 0
        for (entry in data.entries) {
            if (!cache.files.fileFor(entry).exists() && loadList(entry)) fetched++
        }
        if (fetched > 0 || !loaded) apply(data) else true
    }

    /** The ad-block settings' "update all": downloads every stored list again, then loads them; how many were updated. */
    suspend fun updateAll(): Int = mutex.withLock {
        val data = storedLists()
        val updated = data.entries.count { loadList(it) }
        apply(data)
        updated
    }

    // SourceFactory.load and CacheLoader.load are Java methods of the suspend shape.
    private suspend fun storedLists(): FilterListData = filterLists.load()

    private suspend fun loadList(entry: CacheLoadState): Boolean = cache.load(entry)

    /**
     * Parses the cached copy of every list and the user's rules into a new [engine]; true (and
     * [loaded] set) when at least one list was read.
     */
    private suspend fun apply(data: FilterListData): Boolean = withContext(dispatchers.io) {
        val builder = FilterEngine.Builder()
        var read = 0
        for (entry in data.entries) {
            try {
                AtomicFile(cache.files.fileFor(entry)).openRead().bufferedReader().useLines { lines ->
                    lines.forEach { builder.add(it) }
                }
                read++
            } catch (e: FileNotFoundException) {
                // Not downloaded yet.
            } catch (e: IOException) {
                // An unreadable copy is skipped; the next download replaces it.
            }
        }
        for (rule in data.userFilters) builder.add(rule)
        engine = builder.build()
        if (read > 0) loaded = true
        read > 0
    }
}
