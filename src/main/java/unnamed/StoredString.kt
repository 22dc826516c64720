package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One stored text setting of the app's settings (AppState), read and written off the main thread. */
class StoredString(private val preferences: SharedPreferences, private val key: String, private val default: String) {

    suspend fun read(): String = withContext(Dispatchers.IO) { preferences.getString(key, default) ?: default }

    suspend fun write(value: String) {
        withContext(Dispatchers.IO) { preferences.edit().putString(key, value).commit() }
    }
}
