package unnamed

import android.content.ContentValues
import kotlinx.coroutines.CoroutineScope

/**
 * BackgroundTask2 case 9, moved (receiver = title, firstArg = history, secondArg = url): records a
 * visit of [url] with its [title] in the history table. Renamed in place: StringSplitUtils.isBlank =
 * isBlank, NumberBoxing.boxInt and Closeables.closeFinally = Kotlin's own.
 */
class HistoryVisitTask(private val title: String, private val history: HistoryStore, private val url: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Blank titles write nothing. An existing URL has all its rows updated;
        // otherwise one row is inserted. The query reads at most one id only to test
        // existence.
        if (!title.isBlank()) {
            val values = ContentValues()
            values.put("title", title)
            val now = System.currentTimeMillis()
            values.put("time", now)
            history.database()
                .query(false, "history", arrayOf("id"), "url = ?", arrayOf(url), null, null, null, "1")
                .use { cursor ->
                    if (cursor.count > 0) {
                        history.database().update("history", values, "url = ?", arrayOf(url))
                    } else {
                        val insertedAt = System.currentTimeMillis()
                        val db = history.database()
                        val newRow = ContentValues()
                        newRow.put("url", url)
                        newRow.put("title", title)
                        newRow.put("time", insertedAt)
                        db.insert("history", null, newRow)
                    }
                }
        }
    }
}
