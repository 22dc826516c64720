package unnamed

import com.zenveria.app.global.R

class ThreadsSummaryJob(private val helper: GeneralSettingsSection) {

    suspend operator fun invoke(): String {
        // Suspends until the thread count is available, then formats it.
        val count = helper.appState.action.await()
        return helper.resolver.format(R.string.download_threads_summary, count)
    }
}

class SubscriptionCountJob(private val menu: ProxyImportMenu) {

    suspend operator fun invoke(): String {
        val settings = menu.settingsStore.load()
        // The count is the number of loaded subscriptions.
        return menu.resources.format(R.string.proxy_subscription_count, settings.subscriptions.size)
    }
}
