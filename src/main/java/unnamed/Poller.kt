package unnamed

import com.zenveria.app.browser.BrowserActivity
import kotlin.coroutines.Continuation

/**
 * Kind 1: a browser window's listener in WorkspaceRegistry.listeners. A workspace switch restarts
 * the app, so the window closes itself first. Kind 6: the debug settings page's memory leak
 * detection switch, whether it is on (the page runs it with its continuation; ValueLambda 3 stores it).
 */
class Poller(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : () -> Any?, (Any?) -> Any? {

    override fun invoke(): Any? = when (kind.toInt()) {
        1 -> (target as BrowserActivity).finish()
        else -> throw IllegalArgumentException("Poller kind $kind")
    }

    override fun invoke(continuation: Any?): Any? = (target as DebugSettingsSection).leakDetection()
}
