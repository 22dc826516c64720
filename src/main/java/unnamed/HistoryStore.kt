package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.withContext

/**
 * The browsing history store (vpnProvider); settings clear it when the mode switches. Visits are
 * rows of the history table (url, title, time) in history.db, written by HistoryVisitTask
 * (BackgroundTask2 case 9).
 */
class HistoryStore(@JvmField val context: Context, @JvmField val dispatchers: CoroutineDispatchers) {
    private val helper = object : SQLiteOpenHelper(context, "history.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, title TEXT, time INTEGER)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun database(): SQLiteDatabase = helper.writableDatabase

    /** Records a visit of [url] titled [title] (a blank title records nothing). */
    suspend fun record(title: String, url: String) = withContext(dispatchers.io, HistoryVisitTask(title, this, url))

    /** The latest visits whose address or title holds [text] (the expanded search's history rows). */
    suspend fun search(text: String, limit: Int): List<HistoryOptionsDialog> = withContext(dispatchers.io) {
        val pattern = "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
        database().query(
            "history", arrayOf("url", "title"), "url LIKE ? ESCAPE '\\' OR title LIKE ? ESCAPE '\\'",
            arrayOf(pattern, pattern), null, null, "time DESC", limit.toString(),
        ).use { cursor ->
            val rows = ArrayList<HistoryOptionsDialog>()
            while (cursor.moveToNext()) {
                val url = cursor.getString(0)
                rows.add(HistoryOptionsDialog(cursor.getString(1)?.ifBlank { null } ?: url, url))
            }
            rows
        }
    }

    /** Removes the visits of [url] (the history list's Delete, DeleteHistoryEntry). */
    suspend fun delete(url: String) = withContext(dispatchers.io) { database().delete("history", "url = ?", arrayOf(url)) }
}
