package unnamed

import com.zenveria.app.browser.BrowserActivity
import kotlin.coroutines.Continuation

/**
 * Kind 1: a browser window's listener in WorkspaceRegistry.listeners. A workspace switch restarts
 * the app, so the window closes itself first.
 */
class Poller(
    private val activity: BrowserActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : () -> Unit {

    override fun invoke() {
        when (kind.toInt()) {
            1 -> activity.finish()
            else -> throw IllegalArgumentException("Poller kind $kind")
        }
    }
}
