package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The proxy manager. BrowserApp installs [proxySelector] as the JVM-wide default, so every
 * java.net and OkHttp connection that uses the default selector follows the proxy chosen in the
 * "proxy" preferences; ProxySyncTask keeps the selector (and the WebView override) in step with
 * them. In a workspace process SpaceContext keeps those preferences per workspace.
 */
class Syncer(
    @JvmField val context: Context,
    @JvmField val repository: CoreRepository,
    @JvmField val session: SpaceSession,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val settings: SettingsStore,
) {
    /** Where the user's proxy choice is stored; read by StoreBlock. */
    @JvmField
    val store: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmField
    val proxySelector: RouteSelector = RouteSelector()

    /** The route in force, Proxy.NO_PROXY when connections go direct. */
    @JvmField
    val state: MutableStateFlow<Proxy> = MutableStateFlow(Proxy.NO_PROXY)

    /** Routes every non-loopback URI through the current proxy. */
    class RouteSelector : ProxySelector() {
        @Volatile
        @JvmField
        var current: Proxy = Proxy.NO_PROXY

        override fun select(uri: URI?): List<Proxy> {
            requireNotNull(uri) { "uri" }
            val proxy = current
            // Local servers (loopback) are always reached directly, also while a proxy is set.
            val host = uri.host
            if (proxy.type() == Proxy.Type.DIRECT || host == null || isLoopback(host)) {
                return listOf(Proxy.NO_PROXY)
            }
            return listOf(proxy)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            // The route stays as configured; the failed connection reports its own error.
        }

        private fun isLoopback(host: String): Boolean {
            val plain = host.removePrefix("[").removeSuffix("]")
            return plain.equals("localhost", ignoreCase = true) || plain.startsWith("127.") || plain == "::1"
        }
    }

    companion object {
        const val PREFS_NAME = "proxy"
        const val KEY_ENABLED = "enabled"
        const val KEY_TYPE = "type"
        const val KEY_HOST = "host"
        const val KEY_PORT = "port"

        /** The stored choice; an unknown type is read as SOCKS. */
        @JvmStatic
        fun read(prefs: SharedPreferences): ProxySettings {
            val type = if (prefs.getString(KEY_TYPE, null).equals("http", ignoreCase = true)) Proxy.Type.HTTP else Proxy.Type.SOCKS
            return ProxySettings(prefs.getBoolean(KEY_ENABLED, false), type, prefs.getString(KEY_HOST, null), prefs.getInt(KEY_PORT, 0))
        }
    }

    /** One snapshot of the "proxy" preferences. */
    data class ProxySettings(val enabled: Boolean, val type: Proxy.Type, val host: String?, val port: Int)
}
