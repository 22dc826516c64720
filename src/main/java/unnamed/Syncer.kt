package unnamed

import android.content.Context
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The proxy manager. BrowserApp installs [proxySelector] as the JVM-wide default, so every
 * java.net and OkHttp connection that uses the default selector follows the proxy; ProxySyncTask
 * keeps the selector (and the WebView override) in step with the node the proxy goes through:
 * [store] is the node repository, [nodeSource] the proxy connector that runs the node's core
 * (XrayRunner) and reports its local SOCKS5 port.
 */
class Syncer(
    @JvmField val context: Context,
    @JvmField val repository: CoreRepository,
    @JvmField val session: SpaceSession,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val settings: SettingsStore,
) {
    /** The proxy's nodes and choices; read by StoreBlock 24. */
    @JvmField
    val store: ProxyNodeRepository = repository.primary

    /** The proxy connector this manager starts the cores with. */
    val nodeSource: ProxyDataSource by lazy { ComponentAccess.applicationComponent(context).createProxyConnector() }

    /** The app's proxy state, where the core's reports are published. */
    val proxyState: ProxyState by lazy { ComponentAccess.applicationComponent(context).syncStateProvider.get() as ProxyState }

    @JvmField
    val proxySelector: RouteSelector = RouteSelector()

    /** The route in force, Proxy.NO_PROXY when connections go direct. */
    @JvmField
    val state: MutableStateFlow<Proxy> = MutableStateFlow(Proxy.NO_PROXY)

    /** Routes every URI through the current proxy; the core sends private addresses direct. */
    class RouteSelector : ProxySelector() {
        @Volatile
        @JvmField
        var current: Proxy = Proxy.NO_PROXY

        override fun select(uri: URI?): List<Proxy> {
            requireNotNull(uri) { "uri" }
            return listOf(current)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            // The route stays as configured; the failed connection reports its own error.
        }
    }

    /** Syncs [profile] with the sync account's WebDAV folder (ProfileSync); true when data moved. */
    @Throws(IOException::class)
    fun sync(profile: String, force: Boolean): Boolean =
        ProfileSync(context, (ComponentAccess.applicationComponent(context).cookieProvider.get() as OkHttpFactory).client()).run(profile, force)

    /** The sync of the current profile (the workspace's id, or "main"), on the io dispatcher. */
    suspend fun performSync(attempt: Int, force: Boolean): Boolean =
        kotlinx.coroutines.withContext(dispatchers.io) { sync(CurrentWorkspaceId.read(context) ?: "main", force) }
}
