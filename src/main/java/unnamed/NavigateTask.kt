package unnamed

import kotlinx.coroutines.CoroutineScope

/** Moves the selected tab back or forward in its history (the presenter's NavigateEvent). */
class NavigateTask(
    private val tabs: TabModel,
    private val direction: NavDirection,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (direction) {
            NavDirection.BACK -> tabs.goBack()
            NavDirection.FORWARD -> tabs.goForward()
        }
    }
}
