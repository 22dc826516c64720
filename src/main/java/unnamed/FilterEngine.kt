package unnamed

/**
 * The content blocker's loaded rules (null until a filter list is loaded, and then nothing is
 * blocked) and the domain helpers the request filter uses.
 */
class FilterEngine {
    @Volatile
    @JvmField
    var rules: RuleSet? = null

    /** A page whose host (or a parent domain) has a "@@||host^$document" rule loads unfiltered. */
    fun isPageAllowed(rules: RuleSet, pageUrl: String, pageHost: String): Boolean {
        var host = pageHost
        while (true) {
            if (host in rules.allowedPageHosts) return true
            val dot = host.indexOf('.')
            if (dot < 0) return false
            host = host.substring(dot + 1)
        }
    }

    /** The registrable domain, approximated as the last two labels ("a.b.example.com" -> "example.com"). */
    fun baseDomain(host: String): String {
        val labels = host.trimEnd('.').split('.')
        return if (labels.size <= 2) host else labels.takeLast(2).joinToString(".")
    }
}
