// Stand-in for the app store's install-referrer service (part of install attribution, an ad
// service that is not rebuilt here): the referrer and click time the store recorded for this
// install, which this host has none of. The system property install.referrer stands for the
// store's reply ("referrer" or "referrer|clickSeconds"); unset, there is no referrer.
package unnamed

import android.content.Context

suspend fun fetchInstallReferrer(context: Context): Pair<String, Long>? {
    val reply = System.getProperty("install.referrer") ?: return null
    return Pair(reply.substringBefore('|'), reply.substringAfter('|', "0").toLong())
}
