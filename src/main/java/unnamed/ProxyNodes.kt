package unnamed

import kotlinx.serialization.Serializable

/** The protocol of a proxy node, in the order the core's outbound writer switches on. */
@Serializable
enum class NodeProtocol { SHADOWSOCKS, VMESS, VLESS, TROJAN }

/**
 * One proxy node, as a share link or a subscription gives it: the server, its secret (the
 * shadowsocks or trojan password, the vmess or vless user id) and the transport.
 */
@Serializable
data class ProxyNodeEntry(
    val id: String,
    val name: String,
    @JvmField val protocol: NodeProtocol,
    @JvmField val address: String,
    @JvmField val port: Int,
    @JvmField val password: String,
    @JvmField val method: String? = null,
    val network: String = "tcp",
    val security: String = "none",
    val host: String? = null,
    val path: String? = null,
    val subscriptionId: String? = null,
) {
    /** The node's transport as the core's outbound writer (XrayOutbounds) reads it. */
    @kotlinx.serialization.Transient
    @JvmField
    val stream: StreamSettings = StreamSettings(network, security, host, path)

    /** The node's code in a workspace's node choice (EditCommandNode). */
    val code: String get() = id
    val key: String get() = id
    val label: String get() = name
}

/** A subscription: an address whose body lists nodes; [lastUpdated] is when it was last fetched. */
@Serializable
data class SubscriptionSource(val lastUpdated: Long, val id: String, val name: String, val url: String)

/** How the core routes: everything through the node, or mainland China's sites and addresses direct. */
@Serializable
enum class RoutingMode { GLOBAL, BYPASS_MAINLAND_CHINA }

/**
 * The proxy's stored state (files/proxy/nodes.json): on or off, whether it goes through the
 * nodes ([isEnabled]) or the manual server, the nodes, their subscriptions, the selected node
 * and the routing.
 */
@Serializable
data class ProxyNodes(
    val enabled: Boolean = false,
    val isEnabled: Boolean = true,
    val nodes: List<ProxyNodeEntry> = emptyList(),
    val subscriptions: List<SubscriptionSource> = emptyList(),
    val activeNodeId: String? = null,
    val manualServer: ProxyConfig? = null,
    val routing: RoutingMode = RoutingMode.GLOBAL,
) {
    val useNodes: Boolean get() = isEnabled

    /** The manual server, when it has a host and a port from 1 to 65535. */
    val server: ProxyConfig? get() = manualServer?.takeIf { it.host.isNotBlank() && it.port in 1..65535 }

    /** Whether the proxy goes through the nodes rather than the manual server. */
    val serverReady: Boolean get() = isEnabled

    val selectedNode: ProxyNodeEntry? get() = selectedNode()

    /** The settings the core is started with. */
    val connectOptions: ProxyConfigSnapshot get() = ProxyConfigSnapshot(routing)

    fun selectedNode(): ProxyNodeEntry? = nodes.firstOrNull { it.id == activeNodeId }
}

/** What the core is asked for in a node choice; NODE names a proxy node by its code. */
enum class EditType { NODE }

data class EditCommandNode(val type: EditType, val code: String?, val name: String?)

/** The proxy's status: off, the manual server, a message, or a node's core report (ProxyCommand). */
object ProxyDisabled
data class ProxyServerStatus(val server: ProxyConfig)
data class ProxyMessage(val messageRes: Int)

/** The settings the core runs with besides the node. */
class ProxyConfigSnapshot(@JvmField val routing: RoutingMode)

/** A proxy data source's report: the local proxy is ready, or it failed with a message. */
sealed class ProxyCommand
data class ProxyReady(val config: ProxyConfig) : ProxyCommand()
data class ProxyFailed(val messageRes: Int) : ProxyCommand()

/** XrayRunner.start's answer: the port the core listens on, or why it didn't start. */
sealed class CoreStart
data class ProxyPort(val port: Int) : CoreStart()
data class ProxyError(val messageRes: Int) : CoreStart()

/** A result of a kind the caller does not handle. */
class NotImplementedTask : IllegalStateException("Unknown result")

/** Where the proxy comes from: the app's proxy state, and the local proxy a node choice starts. */
interface ProxyDataSource {
    fun observe(): kotlinx.coroutines.flow.Flow<Any?>

    fun observeEdit(key: EditCommandNode): kotlinx.coroutines.flow.Flow<ProxyCommand> = kotlinx.coroutines.flow.emptyFlow()
}

/** The app's CoroutineScope, as the proxy classes name it. */
typealias ResolverScope = kotlinx.coroutines.CoroutineScope

/** Where the core program and its files are. */
typealias PathProvider = XraySettings
