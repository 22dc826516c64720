/*
 * Builds a settings row's summary text: with a menu, the subscription count from the loaded proxy
 * settings; otherwise the current download-thread count formatted through the helper's string
 * resolver.
 */
package unnamed

import com.zenveria.app.global.R
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

// The page content's rows: (general, 0) the download threads, (proxyLists, 1) the subscriptions (SubscriptionCountJob).
class ThreadsSummaryJob(private val helper: GeneralSettingsSection?, private val menu: ProxyImportMenu?) : suspend () -> Any? {
    /**
     * The completion and kind arguments are dropped; only whether a helper or a menu is given
     * decides the output.
     */
    constructor(helper: GeneralSettingsSection, completion: Continuation<*>?, kind: Byte) : this(helper, null)
    constructor(menu: ProxyImportMenu, completion: Continuation<*>?, kind: Byte) : this(null, menu)

    override suspend operator fun invoke(): String {
        if (menu != null) return SubscriptionCountJob(menu)()
        // Without a menu, the helper must be non-null here.
        val helper = helper!!
        // first() reads only the current thread count and does not keep collecting.
        val count = (helper.secondary as AppState).downloadThreads.first()
        return (helper.primary as StringResolver).format(R.string.download_threads_summary, count)
    }
}

class SubscriptionCountJob(private val menu: ProxyImportMenu) {

    suspend operator fun invoke(): String {
        val settings = menu.proxyRepository.load()
        return menu.resources.format(R.string.proxy_subscription_count, settings.subscriptions.size)
    }
}
