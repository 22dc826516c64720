package unnamed

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap

/**
 * Hosts that failed the https upgrade, so their http URLs load as they are for the rest of the
 * process, and the hosts never tried (IP literals, local names).
 */
class DnsCache {
    @JvmField
    val httpOnlyHosts: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun remember(url: String) {
        Uri.parse(url).host?.let { httpOnlyHosts.add(it) }
    }

    companion object {
        @JvmField
        val IPV4_PATTERN = Regex("""\d{1,3}(\.\d{1,3}){3}""")

        /** Local-network names that have no certificates. */
        @JvmField
        val EXCLUDED_SUFFIXES: List<String> = listOf(".local", ".lan", ".home", ".internal", ".localhost", ".test")
    }
}
