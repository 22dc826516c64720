package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bodies BrowserTaskRunner runs on its dispatcher, by SettingsLoader's kind (3, 10, 15, 16:
 * export pages left in filesDir; 12: PNG screenshots in the cache): the first commit's cases, moved
 * to BrowserDataCleanup, run as the Kotlin suspend block that withContext takes.
 */
class BrowserDataTaskContinuation(private val target: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = BrowserDataCleanup(target, null, kind).invokeSuspend(Unit)
}
