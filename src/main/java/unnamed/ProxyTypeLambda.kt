package unnamed

import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

/**
 * The proxy page's type row over the manual server (the page content's FeatureFlagCoroutine(proxy,
 * null, 13) and LanguageFlowE(proxy, null, 5), other classes in this build): 13 the row's summary,
 * the server's protocol; 5 the protocols to choose from (ProxyTypeValue stores the pick).
 */
class ProxyTypeLambda(val proxy: ProxySettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val type = (proxy.syncer.store.getConfig().manualServer ?: ProxyConfig()).type
        return if (kind.toInt() == 13) type.name else
            ChoiceListModel(proxy.resolver.getString(R.string.proxy_type), ProxyProtocol.values().map { ListItem(it.name) }, type.ordinal)
    }
}
