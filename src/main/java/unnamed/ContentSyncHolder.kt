package unnamed

import android.util.AtomicFile
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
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

    /** Hosts blocked with all their subdomains, and the exceptions (@@ rules) that win over them. */
    @Volatile
    private var blocked: Set<String> = emptySet()

    @Volatile
    private var allowed: Set<String> = emptySet()

    // The init task and the loader run at the same time at start-up; one parses at a time.
    private val mutex = Mutex()

    /** True when the host or one of its parent domains is blocked and not excepted. */
    fun blocks(host: String): Boolean {
        var name = host.lowercase(Locale.ROOT).trimEnd('.')
        var excepted = false
        var hit = false
        while (name.isNotEmpty()) {
            if (name in allowed) excepted = true
            if (name in blocked) hit = true
            val dot = name.indexOf('.')
            if (dot < 0) break
            name = name.substring(dot + 1)
        }
        return hit && !excepted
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

    // SourceFactory.load and CacheLoader.load are Java methods of the suspend shape.
    private suspend fun storedLists(): FilterListData = filterLists.load()

    private suspend fun loadList(entry: CacheLoadState): Boolean = cache.load(entry)

    /**
     * Parses the cached copy of every list and the user's rules into new rule sets; true (and
     * [loaded] set) when at least one list was read.
     */
    private suspend fun apply(data: FilterListData): Boolean = withContext(dispatchers.io) {
        val block = HashSet<String>()
        val allow = HashSet<String>()
        var read = 0
        for (entry in data.entries) {
            try {
                AtomicFile(cache.files.fileFor(entry)).openRead().bufferedReader().useLines { lines ->
                    lines.forEach { parseLine(it, block, allow) }
                }
                read++
            } catch (e: FileNotFoundException) {
                // Not downloaded yet.
            } catch (e: IOException) {
                // An unreadable copy is skipped; the next download replaces it.
            }
        }
        for (rule in data.userFilters) parseLine(rule, block, allow)
        blocked = block
        allowed = allow
        if (read > 0) loaded = true
        read > 0
    }

    companion object {
        /**
         * Reads the host rules of one line: "||host^" (optionally with "$" options),
         * "@@||host^" exceptions and hosts-file lines ("0.0.0.0 host"). Comments, cosmetic and
         * path rules are left out.
         */
        @JvmStatic
        fun parseLine(raw: String, block: MutableSet<String>, allow: MutableSet<String>) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("!") || line.startsWith("#") || line.startsWith("[") || "##" in line || "#@#" in line) return
            if (line.startsWith("0.0.0.0 ") || line.startsWith("127.0.0.1 ")) {
                val host = line.substringAfter(' ').trim().substringBefore(' ').substringBefore('#').lowercase(Locale.ROOT)
                if (host.isNotEmpty() && host != "localhost" && host != "0.0.0.0") block.add(host)
                return
            }
            val exception = line.startsWith("@@")
            val rule = if (exception) line.substring(2) else line
            if (!rule.startsWith("||")) return
            val body = rule.substring(2).substringBefore('$')
            val end = body.indexOf('^')
            // Only whole-host rules: "||host^" with nothing after the separator.
            if (end <= 0 || end != body.length - 1) return
            val host = body.substring(0, end).lowercase(Locale.ROOT)
            if (host.any { it == '/' || it == '*' || it == ':' }) return
            if (exception) allow.add(host) else block.add(host)
        }
    }
}
