package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Records a visit of [url] with its [title] in the history table: BackgroundTask2 case 9, moved to
 * HistoryVisit, run as the Kotlin suspend block withContext takes.
 */
class HistoryVisitTask(private val title: String, private val history: HistoryStore, private val url: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HistoryVisit(title, history, url, null).invokeSuspend(Unit)
    }
}
