package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Opens the home page in a new tab (GoHome): the address the home config holds, read first so an
 * intent that arrives before the window's start-up read still gets the stored one.
 */
class OpenHomeTask(private val presenter: BrowserPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val config = presenter.activity?.homeConfigRepository
        if (config != null) withContext(config.dispatchers.io) { config.load() }
        presenter.tabs.open(config?.homePage?.value ?: BrowserPresenter.HOME_URL)
    }
}
