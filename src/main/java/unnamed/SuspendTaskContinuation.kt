package unnamed

import com.zenveria.app.IncognitoBrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 8 (incognito onCreate), SuspendTask.kt's case 8: the window follows the incognito "secure
 * screen" setting (StateCollector case 4) for as long as it lives.
 */
class SuspendTaskContinuation(
    private val activity: IncognitoBrowserActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            8 -> {
                val dataStore = activity.userPreferencesDataStore
                val flow = dataStore.settings.changes()
                val collector = StateCollector(activity, 4)
                flow.collect(collector)
            }
            else -> throw IllegalArgumentException("SuspendTaskContinuation kind $kind")
        }
    }
}
