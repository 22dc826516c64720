package unnamed

import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import java.net.InetSocketAddress
import java.net.Proxy
import kotlin.coroutines.Continuation

/**
 * Kind 24 applies one route of the proxy manager: the JVM-wide selector, the published state and,
 * where the WebView supports it, the WebView's proxy override.
 */
class ScopeBlock(private val receiver: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind.toInt()) {
            24 -> {
                val syncer = receiver as Syncer
                val proxy = value as Proxy
                syncer.proxySelector.current = proxy
                syncer.state.value = proxy
                applyToWebView(proxy)
            }
            else -> throw IllegalArgumentException("ScopeBlock kind $kind")
        }
    }

    private fun applyToWebView(proxy: Proxy) {
        // Without a WebView provider (or one too old for overrides) the WebView keeps the system
        // proxy; java.net traffic still follows the selector.
        val supported = try {
            WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)
        } catch (e: RuntimeException) {
            false
        } catch (e: LinkageError) {
            // No WebView implementation is loadable in this process (e.g. a plain JVM host).
            false
        }
        if (!supported) return
        val controller = ProxyController.getInstance()
        val address = proxy.address() as? InetSocketAddress
        if (proxy.type() == Proxy.Type.DIRECT || address == null) {
            controller.clearProxyOverride(Runnable::run, Runnable {})
        } else {
            val scheme = if (proxy.type() == Proxy.Type.SOCKS) "socks" else "http"
            val config = ProxyConfig.Builder()
                .addProxyRule("$scheme://${address.hostString}:${address.port}")
                .addBypassRule("<local>")
                .build()
            controller.setProxyOverride(config, Runnable::run, Runnable {})
        }
    }
}
