/*
 * Turns proxy share-link text into node entries. parse decodes base64 text that has no "://", then
 * sends each nonblank line through parseLink and drops any line that returns null or throws. node
 * builds each ProxyNodeEntry with a UUID derived from the whole link, so the same link gets the
 * same id, and fills in default name, network and security.
 */
package unnamed

import android.net.Uri
import android.util.Base64
import java.util.UUID
import org.json.JSONObject

/**
 * A merged class: the kind picks the role. Kind 14 is the share-link parser of the proxy import
 * menu (AppComponents.createFeatureService) and of subscriptions (FeedManager): ss://, vmess://,
 * vless:// and trojan:// links, one a line, or such lines in base64 as subscriptions serve them.
 */
class ParserHolder(@JvmField val kind: Byte) {

    fun parse(text: String, subscriptionId: String?): ParsedNodes = Companion.parse(text, subscriptionId)

    /** The nodes a text gave; lines that are no node link are left out. */
    class ParsedNodes(@JvmField val entries: List<ProxyNodeEntry>)

    companion object {
        fun parse(text: String, subscriptionId: String?): ParsedNodes {
            val plain = text.trim()
            // Text with "://" anywhere is read as plain links; otherwise it is tried as base64 and
            // kept unchanged if that fails.
            val body = if (plain.contains("://")) plain else decode(plain) ?: plain
            val nodes = body.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }
                .mapNotNull { line -> runCatching { parseLink(line) }.getOrNull() }
                .map { it.copy(subscriptionId = subscriptionId) }
                .toList()
            return ParsedNodes(nodes)
        }

        private fun decode(text: String): String? {
            // Removing whitespace first lets base64 split over several lines decode as one string;
            // the standard alphabet is tried before the URL-safe one.
            val compact = text.replace("\\s".toRegex(), "")
            for (flags in intArrayOf(Base64.DEFAULT, Base64.URL_SAFE)) {
                try {
                    return String(Base64.decode(compact, flags or Base64.NO_WRAP), Charsets.UTF_8)
                } catch (e: IllegalArgumentException) {
                }
            }
            return null
        }

        // A port outside 1..65535 throws, including -1, which Uri.getPort gives when a link has no
        // port; parse then drops that line.
        private fun checkedPort(port: Int): Int {
            require(port in 1..65535) { "port $port" }
            return port
        }

        private fun node(link: String, name: String?, protocol: NodeProtocol, address: String, port: Int, password: String,
                         method: String? = null, network: String? = null, security: String? = null, host: String? = null,
                         path: String? = null): ProxyNodeEntry {
            require(address.isNotBlank() && password.isNotEmpty())
            return ProxyNodeEntry(UUID.nameUUIDFromBytes(link.toByteArray()).toString(),
                if (name.isNullOrBlank()) "$address:$port" else name, protocol, address, checkedPort(port), password, method,
                network?.ifBlank { null } ?: "tcp", security?.ifBlank { null } ?: "none", host?.ifBlank { null }, path?.ifBlank { null })
        }

        private fun parseLink(link: String): ProxyNodeEntry? {
            val scheme = link.substringBefore("://").lowercase()
            return when (scheme) {
                "vmess" -> {
                    // The vmess payload is base64 JSON whose port may be a number or a string, so
                    // it goes through toString before toInt.
                    val config = JSONObject(decode(link.substringAfter("://")) ?: return null)
                    node(link, config.optString("ps"), NodeProtocol.VMESS, config.getString("add"), config.get("port").toString().toInt(),
                        config.getString("id"), config.optString("scy").ifBlank { "auto" }, config.optString("net"),
                        if (config.optString("tls") == "tls") "tls" else "none", config.optString("host"), config.optString("path"))
                }
                "ss" -> {
                    val uri = Uri.parse(link)
                    val name = uri.fragment
                    val rest = link.substringAfter("://").substringBefore('#').substringBefore('?')
                    // SIP002: base64(method:password)@host:port; the older form has it all in base64.
                    val full = if (rest.contains('@')) rest else decode(rest) ?: return null
                    // Splitting at the last @ keeps an @ inside the password in the user info;
                    // user info without a colon is read as base64.
                    val userInfo = full.substringBeforeLast('@')
                    val credentials = if (userInfo.contains(':')) Uri.decode(userInfo) else decode(userInfo) ?: return null
                    val server = full.substringAfterLast('@')
                    node(link, name, NodeProtocol.SHADOWSOCKS, server.substringBeforeLast(':').removePrefix("[").removeSuffix("]"),
                        server.substringAfterLast(':').toInt(), credentials.substringAfter(':'), credentials.substringBefore(':'))
                }
                "vless", "trojan" -> {
                    val uri = Uri.parse(link)
                    val protocol = if (scheme == "vless") NodeProtocol.VLESS else NodeProtocol.TROJAN
                    // Trojan links default to tls, while vless leaves security null, which node
                    // turns into "none".
                    val security = uri.getQueryParameter("security") ?: if (protocol == NodeProtocol.TROJAN) "tls" else null
                    node(link, uri.fragment, protocol, uri.host ?: return null, uri.port, Uri.decode(uri.encodedUserInfo ?: return null),
                        null, uri.getQueryParameter("type"), security, uri.getQueryParameter("host") ?: uri.getQueryParameter("sni"),
                        uri.getQueryParameter("path") ?: uri.getQueryParameter("serviceName"))
                }
                else -> null
            }
        }
    }
}
