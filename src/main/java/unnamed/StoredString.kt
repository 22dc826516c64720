package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** One stored text setting of the app's settings (AppState), read and written off the main thread. */
class StoredString(private val preferences: SharedPreferences, private val key: String, private val default: String) {

    suspend fun read(): String = withContext(Dispatchers.IO) { preferences.getString(key, default) ?: default }

    suspend fun write(value: String) {
        withContext(Dispatchers.IO) { preferences.edit().putString(key, value).commit() }
    }

    /** The stored value at once (a settings row's summary or choice list). */
    fun get(): String = preferences.getString(key, default) ?: default

    /** write's form for a row's suspend body that hands its own continuation (HomepageLambda). */
    fun write(continuation: Continuation<Any?>, value: String): Any? = suspend { write(value) }.startCoroutineUninterceptedOrReturn(continuation)
}
