package unnamed

import android.text.InputType
import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

// The proxy page's connection rows (SettingsPageContent, Kind.PROXY) over the proxy settings section.
// They work on the proxy manager's node model (files/proxy/nodes.json): the switch turns the proxy
// on or off (ProxySyncTask then starts the core through the connector); the type, host and port are
// the manual server's.

private val ProxySettingsSection.repository: ProxyNodeRepository get() = syncer.store

private suspend fun ProxySettingsSection.server(): ProxyConfig = repository.getConfig().manualServer ?: ProxyConfig()

private suspend fun ProxySettingsSection.setServer(server: ProxyConfig) = repository.setServer(server, repository.getConfig().useNodes)

/** A connection row's value: 0 the port, 1 what the proxy still needs (none when it is ready to run), 2 whether it is on, 3 the host. */
class ProxyToggleLambda(val proxy: ProxySettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> proxy.server().port.takeIf { it != 0 }?.toString()
        1 -> (proxy.connector.checkNodeSelected() as Int?)?.let { proxy.resolver.getString(it) }
        2 -> proxy.repository.getConfig().enabled
        else -> proxy.server().host.ifEmpty { null }
    }
}

/** Turns the proxy on or off. */
class ProxyValueLambda(val proxy: ProxySettingsSection, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(checked: Any?): Any? {
        proxy.repository.setEnabled(checked as Boolean)
        return Unit
    }
}

/** Stores the manual server's type picked at the given index ([ProxyProtocol] by its ordinal). */
class ProxyTypeValue(val proxy: ProxySettingsSection, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(index: Any?): Any? {
        proxy.setServer(proxy.server().copy(type = ProxyProtocol.values()[(index as Number).toInt()]))
        return Unit
    }
}

/** The manual server's text fields: 0 the port, 1 the host. */
class ProxyHostLambda(val proxy: ProxySettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val server = proxy.server()
        return if (kind.toInt() == 0) {
            TextInputItem(proxy.resolver.getString(R.string.proxy_port), null, InputType.TYPE_CLASS_NUMBER, "1080",
                server.port.takeIf { it != 0 }?.toString())
        } else {
            TextInputItem(proxy.resolver.getString(R.string.proxy_host), null, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI,
                "127.0.0.1", server.host)
        }
    }
}

/** Stores an entered text: 0 the port (1 to 65535, else the page's error), 1 the host. */
class ProxyHostValue(val proxy: ProxySettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(text: Any?): Any? {
        val value = (text as String).trim()
        if (kind.toInt() == 0) {
            val port = value.toIntOrNull()
            if (port == null || port !in 1..65535) return JoinedResult(proxy.resolver.getString(R.string.proxy_missing_server))
            proxy.setServer(proxy.server().copy(port = port))
        } else {
            proxy.setServer(proxy.server().copy(host = value))
        }
        return Unit
    }
}
