package unnamed

import android.content.Context
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Where the proxy core is: the program packaged with the app (libxray.so in the native library
 * folder), or the program that the setting `xray.core` (a system property) names.
 */
class XraySettings(private val context: Context) {
    fun core(): File = System.getProperty("xray.core")?.let(::File)
        ?: File(context.applicationInfo.nativeLibraryDir, "libxray.so")
}

/**
 * The core's configuration for one node: a SOCKS5 inbound on 127.0.0.1:port, the node as the
 * "proxy" outbound beside "direct" and "block", and the routing rules of the mode (private
 * addresses direct, with BYPASS_MAINLAND_CHINA also China's sites and addresses; the rest through
 * the node).
 */
object XrayConfig {
    fun build(node: ProxyNodeEntry, port: Int, routing: RoutingMode): JSONObject {
        val inbound = JSONObject().put("tag", "socks").put("listen", "127.0.0.1").put("port", port)
            .put("protocol", "socks").put("settings", JSONObject().put("udp", true))
        val server = JSONObject().put("address", node.address).put("port", node.port)
        val settings = when (node.protocol) {
            NodeProtocol.SHADOWSOCKS -> JSONObject().put("servers", JSONArray().put(server.put("method", node.method).put("password", node.password)))
            NodeProtocol.TROJAN -> JSONObject().put("servers", JSONArray().put(server.put("password", node.password)))
            NodeProtocol.VMESS, NodeProtocol.VLESS -> {
                val user = JSONObject().put("id", node.password)
                if (node.protocol == NodeProtocol.VMESS) user.put("security", node.method ?: "auto") else user.put("encryption", "none")
                JSONObject().put("vnext", JSONArray().put(server.put("users", JSONArray().put(user))))
            }
        }
        val proxy = JSONObject().put("tag", "proxy").put("protocol", node.protocol.name.lowercase()).put("settings", settings)
        if (node.protocol != NodeProtocol.SHADOWSOCKS) {
            val stream = JSONObject().put("network", node.network).put("security", node.security)
            if (node.security == "tls") stream.put("tlsSettings", JSONObject().put("serverName", node.host ?: node.address))
            if (node.network == "ws") stream.put("wsSettings", JSONObject().put("path", node.path ?: "/").apply { node.host?.let { put("host", it) } })
            proxy.put("streamSettings", stream)
        }
        val rules = JSONArray().put(JSONObject().put("type", "field").put("ip", JSONArray().put("geoip:private")).put("outboundTag", "direct"))
        if (routing == RoutingMode.BYPASS_MAINLAND_CHINA) {
            rules.put(JSONObject().put("type", "field").put("domain", JSONArray().put("geosite:cn")).put("outboundTag", "direct"))
            rules.put(JSONObject().put("type", "field").put("ip", JSONArray().put("geoip:cn")).put("outboundTag", "direct"))
        }
        rules.put(JSONObject().put("type", "field").put("network", "tcp,udp").put("outboundTag", "proxy"))
        return JSONObject().put("log", JSONObject().put("loglevel", "warning"))
            .put("inbounds", JSONArray().put(inbound))
            .put("outbounds", JSONArray().put(proxy).put(JSONObject().put("tag", "direct").put("protocol", "freedom"))
                .put(JSONObject().put("tag", "block").put("protocol", "blackhole")))
            .put("routing", JSONObject().put("rules", rules))
    }
}
