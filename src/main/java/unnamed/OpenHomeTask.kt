package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Opens the home page in a new tab (GoHome): the address the home page setting holds. The tab opens at
 * once (the presenter starts this undispatched, so a window that starts with the intent does not
 * also get ResumeTask's home tab); an intent that comes before the window's start-up read of the
 * stored home page reads it here and the tab follows it. A home page on a local file (file://) opens
 * through the first commit's LocalFileWarningStep, as its start-page sources do: the window asks
 * first, and a tab whose file is not opened shows the default home page.
 */
class OpenHomeTask(private val presenter: BrowserPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val config = presenter.activity?.homeConfigRepository
        val opened = config?.homePage?.value ?: BrowserPresenter.HOME_URL
        val tab = localFile(opened)?.let { presenter.tabs.open(it) } ?: presenter.tabs.open(opened)
        if (config == null) return
        withContext(config.dispatchers.io, HomeConfigLoader(config))
        val home = config.homePage.value
        if (home == opened) return
        val step = localFile(home)
        if (step == null) {
            presenter.tabs.load(tab, home)
        } else {
            tab.url.value = home
            tab.controller?.load(step)
        }
    }

    private fun localFile(url: String): LocalFileWarningStep? {
        val activity = presenter.activity ?: return null
        if (!url.startsWith("file://")) return null
        return LocalFileWarningStep(url, activity, SessionAction { it.loadUrl(BrowserPresenter.HOME_URL) })
    }
}
