package unnamed

import com.zenveria.app.userscript.manager.UserScriptsActivity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merged collecting tasks, picked by [kind]. Kind 16 (BrowserApp) makes a SpaceStarter follow the
 * workspace whose id is the argument. Kind 21 (UserScriptsActivity.startInstall) fetches the
 * script at the argument's address and shows its confirm page, or the error's message.
 */
class CollectAction(
    private val receiver: Any?,
    private val argument: Any?,
    create: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            16 -> {
                (receiver as SpaceStarter).start(argument as String)
                Unit
            }
            21 -> {
                val activity = receiver as UserScriptsActivity
                val phase: Any = try {
                    withContext(Dispatchers.IO) { activity.getModel().installer.fetch(argument as String) }
                } catch (e: UserScriptParseException) {
                    e.message ?: e.toString()
                } catch (e: IOException) {
                    e.toString()
                }
                activity.state.value = InstallingState(phase)
            }
            else -> throw IllegalArgumentException("CollectAction kind $kind")
        }
    }
}
