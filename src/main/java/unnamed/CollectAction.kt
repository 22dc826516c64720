package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged collecting tasks, picked by [kind]. Kind 16 (BrowserApp) makes a SpaceStarter follow the
 * workspace whose id is the argument.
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
            else -> throw IllegalArgumentException("CollectAction kind $kind")
        }
    }
}
