package unnamed

import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The ad blocker's filter lists. FilterInitTask loads the lists cached on disk at start-up;
 * FilterListLoader downloads them when nothing could be loaded. Until then [loaded] is false and
 * nothing is blocked.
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

    /** files/adblock/cache: one downloaded list per file. */
    fun cacheDir(): File = File(filterLists.context.filesDir, "adblock/cache")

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

    /** Parses every cached list; returns false (and keeps the old rules) when none was readable. */
    fun loadCached(): Boolean {
        val files = cacheDir().listFiles { f -> f.isFile && f.name.endsWith(".txt") } ?: return false
        if (files.isEmpty()) return false
        val block = HashSet<String>()
        val allow = HashSet<String>()
        var read = 0
        for (file in files.sortedBy { it.name }) {
            try {
                file.forEachLine { parseLine(it, block, allow) }
                read++
            } catch (e: java.io.IOException) {
                // An unreadable file is skipped; the next download replaces it.
            }
        }
        if (read == 0) return false
        blocked = block
        allowed = allow
        loaded = true
        return true
    }

    companion object {
        /** Lists fetched on first start: EasyList and EasyPrivacy. */
        @JvmField
        val DEFAULT_LISTS: List<String> = emptyList()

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
