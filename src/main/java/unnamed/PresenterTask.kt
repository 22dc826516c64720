package unnamed

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The presenter's jobs, chosen by kind. The completion argument is the slot a compiled suspend
 * lambda has; callers pass null.
 *
 * Kind 5 (onCreate): handles the intent the window was started with.
 * Kind 6 (onCreate, in a space): looks up the current space's record, then marks it attached.
 * Kind 7 (onPause): keeps the open tabs, with their pages' states, in the session store (not in incognito).
 */
class PresenterTask(
    private val presenter: BrowserPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            5 -> {
                val action = EventAdapter.extractAction(presenter.engine.launchIntent)
                if (action != null) presenter.dispatch(OpenIntentAction(action))
            }
            6 -> {
                presenter.space.findEntry()
                presenter.attached = true
            }
            7 -> if (!presenter.incognito && !presenter.webApp) {
                val tabs = presenter.tabs.list.toList()
                presenter.sessionStore.save(presenter.tabs.urls(), tabs.map { it.controller?.saveState() ?: Bundle() })
            }
            else -> throw IllegalArgumentException("PresenterTask kind $kind")
        }
    }
}
