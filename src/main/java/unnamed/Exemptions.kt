package unnamed

import android.net.Uri

/** Sites the user turned the content blocker off for; their pages load every request. */
class Exemptions {
    @JvmField
    val hosts: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun isExempt(pageUrl: String?): Boolean {
        val host = pageUrl?.let { Uri.parse(it).host }?.lowercase() ?: return false
        return hosts.any { host == it || host.endsWith(".$it") }
    }
}
