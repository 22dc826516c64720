package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Opens the home page in a new tab (GoHome): the address the home page setting holds. The tab opens at
 * once (the presenter starts this undispatched, so a window that starts with the intent does not
 * also get ResumeTask's home tab); an intent that comes before the window's start-up read of the
 * stored home page reads it here and the tab follows it.
 */
class OpenHomeTask(private val presenter: BrowserPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val config = presenter.activity?.homeConfigRepository
        val opened = config?.homePage?.value ?: BrowserPresenter.HOME_URL
        val tab = presenter.tabs.open(opened)
        if (config == null) return
        withContext(config.dispatchers.io, HomeConfigLoader(config))
        val home = config.homePage.value
        if (home != opened) presenter.tabs.load(tab, home)
    }
}
