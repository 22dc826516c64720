package unnamed

import android.content.Context
import java.io.File

/**
 * Where the proxy core is: the program packaged with the app (libxray.so in the native library
 * folder), or the program that the setting `xray.core` (a system property) names.
 */
class XraySettings(private val context: Context) {
    fun core(): File = System.getProperty("xray.core")?.let(::File)
        ?: File(context.applicationInfo.nativeLibraryDir, "libxray.so")
}

/**
 * The core's configuration for one node: a SOCKS5 inbound on 127.0.0.1:port (the tree writes none
 * for it), the first commit's outbounds (XrayOutbounds case 13: the node as "proxy", then "direct"
 * and "block") and its routing rules for the mode (XrayRouting).
 */
object XrayConfig {
    fun build(node: ProxyNodeEntry, port: Int, routing: RoutingMode): JsonMap {
        val outbounds = JsonArrayWriter()
        XrayOutbounds(TlsContext(), node, 13).invoke(outbounds)
        val rules = RoutingConfig()
        XrayRouting(routing).invoke(rules)
        val inbound = JsonMap(linkedMapOf("tag" to "socks", "listen" to "127.0.0.1", "port" to port, "protocol" to "socks",
            "settings" to JsonMap(mapOf("udp" to true))))
        return JsonMap(linkedMapOf("inbounds" to JsonList(listOf(inbound)), "outbounds" to JsonList(outbounds.items),
            "routing" to JsonMap(mapOf("rules" to JsonList(rules.rules)))))
    }
}
