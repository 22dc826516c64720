package unnamed

import android.content.Context
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The proxy nodes, their subscriptions and the proxy's choices, kept in files/proxy/nodes.json
 * (the graph's downloadProvider; CoreRepository's primary repository). [state] follows the file.
 */
class ProxyNodeRepository(
    @JvmField val application: BrowserApp,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val settings: SettingsStore,
) {
    @JvmField val context: Context = application
    @JvmField val json: Json = Json { ignoreUnknownKeys = true }
    @JvmField val store: Json = json
    @JvmField val logger: Logger2 = Logger2 { tag, message, error -> android.util.Log.e(tag, message, error) }
    private val lock = Mutex()

    /** The stored state, read once at start; every update replaces it. */
    @JvmField val state: MutableStateFlow<ProxyNodes> = MutableStateFlow(read())

    /** Set by the proxy manager: adds a subscription and fetches its nodes (FeedManager). */
    @JvmField var feeds: FeedManager? = null

    /** The stored state: SettingsLoader case 26, moved to ProxyNodesRead. */
    private fun read(): ProxyNodes = ProxyNodesRead(this, null).invokeSuspend(Unit) as ProxyNodes

    /** Saves the state: BackgroundTask case 6, moved to ProxyNodesWrite. */
    private fun write(nodes: ProxyNodes) {
        ProxyNodesWrite(this, nodes, null).invokeSuspend(Unit)
    }

    fun current(): ProxyNodes = state.value
    suspend fun fetch(): ProxyNodes = state.value
    suspend fun getConfig(): ProxyNodes = state.value
    fun loadConfig(): ProxyNodes = state.value
    suspend fun load(): ProxyNodes = state.value

    /** Applies [transform] to the stored state and saves the result. */
    suspend fun update(transform: (ProxyNodes) -> ProxyNodes) {
        lock.withLock {
            val next = transform(state.value)
            withContext(dispatchers.io) { write(next) }
            state.value = next
        }
    }

    /** Adds the nodes [block] hands to its batch, in one update. */
    suspend fun runBatch(block: suspend (NodeBatch) -> Unit) {
        val batch = NodeBatch()
        block(batch)
        update { it.copy(nodes = it.nodes + batch.added) }
    }

    class NodeBatch {
        val added = ArrayList<ProxyNodeEntry>()
        fun add(node: ProxyNodeEntry) {
            added.add(node.copy(subscriptionId = null))
        }
    }

    suspend fun select(node: ProxyNodeEntry) = update { it.copy(activeNodeId = node.id) }

    suspend fun delete(node: ProxyNodeEntry) = update { nodes ->
        nodes.copy(nodes = nodes.nodes.filter { it.id != node.id }, activeNodeId = nodes.activeNodeId.takeIf { it != node.id })
    }

    suspend fun setEnabled(enabled: Boolean) = update { it.copy(enabled = enabled) }

    /** The manual proxy server, when the proxy goes through one instead of the nodes. */
    suspend fun setServer(server: ProxyConfig?, useNodes: Boolean) = update { it.copy(manualServer = server, isEnabled = useNodes) }

    suspend fun addSubscription(url: String): Int? = feeds?.addFeed(url)

    suspend fun updateAllSubscriptions(): Int = feeds?.refreshAll() ?: 0

    suspend fun updateSubscription(subscription: SubscriptionSource): Int? = feeds?.refreshFeed(subscription)

    suspend fun deleteSubscription(subscription: SubscriptionSource) = update { nodes ->
        val left = nodes.nodes.filter { it.subscriptionId != subscription.id }
        nodes.copy(subscriptions = nodes.subscriptions.filter { it.id != subscription.id }, nodes = left,
            activeNodeId = nodes.activeNodeId.takeIf { id -> left.any { it.id == id } })
    }

    /** Measures every node (ProxyState.latencies). */
    suspend fun testAll() {
        proxyState?.measure(state.value.nodes)
    }

    /** Set by the proxy manager, which shares the app's proxy state. */
    @JvmField var proxyState: ProxyState? = null
}

/** The manual proxy's check (the proxy connector's scope): a message while there is no valid server. */
class ProxyScope(private val repository: ProxyNodeRepository) {
    suspend fun checkSelection(): Int? = if (repository.fetch().server == null) R.string.proxy_missing_server else null
}

/** A feed's nodes replace the subscription's earlier ones (kind 21 of the update block). */
class SubscriptionItemsUpdate(private val source: SubscriptionSource, private val items: List<Any?>, kind: Int) :
    (ProxyNodes) -> ProxyNodes {
    override fun invoke(nodes: ProxyNodes): ProxyNodes {
        val fetched = source.copy(lastUpdated = System.currentTimeMillis())
        val added = items.filterIsInstance<ProxyNodeEntry>().map { it.copy(subscriptionId = source.id) }
        val kept = nodes.nodes.filter { it.subscriptionId != source.id }
        val subscriptions = nodes.subscriptions.filter { it.id != source.id } + fetched
        val all = kept + added
        return nodes.copy(nodes = all, subscriptions = subscriptions,
            activeNodeId = nodes.activeNodeId.takeIf { id -> all.any { it.id == id } })
    }
}
