package unnamed

import kotlinx.coroutines.launch

/**
 * The browser menu's page-watch actions (AppUtils.PageWatchIntervalMenu), by case id: 13, 14 and
 * 15 watch the shown page with a check every hour, every 6 hours or every day.
 */
class f72(private val dispatcher: BrowserPresenter, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        val hours = when (kind.toInt()) {
            13 -> 1
            14 -> 6
            15 -> 24
            else -> error("f72 case $kind is not written")
        }
        val tab = dispatcher.tabs.current() ?: return
        val url = tab.url.value
        val watches = dispatcher.application.startupCoordinator.storageProvider.get() as PageWatchRepository
        dispatcher.scope.launch { watches.watch(url, tab.title.value.ifBlank { url }, hours) }
    }
}
