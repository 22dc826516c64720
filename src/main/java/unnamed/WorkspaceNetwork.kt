package unnamed

import kotlinx.serialization.Serializable

/** How a workspace reaches the network: the app's own way, straight, through its proxy, or not at all. */
@Serializable
enum class NetworkMode { DIRECT, CUSTOM_PROXY, DISABLED }

/** The kind of a workspace's own proxy. */
@Serializable
enum class ProxyProtocol { HTTP, SOCKS5 }

/** A workspace's own proxy. */
@Serializable
data class ProxyConfig(@JvmField val type: ProxyProtocol = ProxyProtocol.HTTP, @JvmField val host: String = "", @JvmField val port: Int = 0)

/**
 * A workspace's network setting (EditorStateData.proxy); no setting (null) goes the app's way.
 * The editor's proxy field holds it as text: "direct", "disabled", "http://host:port" or
 * "socks5://host:port".
 */
@Serializable
data class WorkspaceNetwork(@JvmField val mode: NetworkMode = NetworkMode.DIRECT, @JvmField val proxy: ProxyConfig? = null) {

    /** The proxy, when the workspace goes through one. */
    fun proxyConfig(): ProxyConfig? = if (mode == NetworkMode.CUSTOM_PROXY) proxy else null

    fun text(): String = when (mode) {
        NetworkMode.DIRECT -> "direct"
        NetworkMode.DISABLED -> "disabled"
        NetworkMode.CUSTOM_PROXY -> "${proxy?.type?.name?.lowercase()}://${proxy?.host}:${proxy?.port}"
    }

    companion object {
        /** The setting the editor's text stands for; blank is none, and text that names no proxy is null. */
        @JvmStatic
        fun parse(text: String?): WorkspaceNetwork? {
            val value = text?.trim()?.lowercase() ?: return null
            return when {
                value.isEmpty() -> null
                value == "direct" -> WorkspaceNetwork(NetworkMode.DIRECT)
                value == "disabled" -> WorkspaceNetwork(NetworkMode.DISABLED)
                else -> {
                    val type = ProxyProtocol.entries.firstOrNull { value.startsWith(it.name.lowercase() + "://") } ?: return null
                    val address = value.substringAfter("://")
                    val port = address.substringAfterLast(':', "").toIntOrNull() ?: return null
                    WorkspaceNetwork(NetworkMode.CUSTOM_PROXY, ProxyConfig(type, address.substringBeforeLast(':'), port))
                }
            }
        }
    }
}
