package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One stored preference as a Flow: the current value first, then each new value after the key
 * changes. SharedPreferences holds listeners weakly; the flow's listener lives as long as it runs.
 */
object PreferenceFlows {

    @JvmStatic
    fun string(prefs: SharedPreferences, key: String, defaultValue: String): Flow<String> =
        of(prefs, key) { it.getString(key, defaultValue) ?: defaultValue }

    @JvmStatic
    fun integer(prefs: SharedPreferences, key: String, defaultValue: Int): Flow<Int> =
        of(prefs, key) { it.getInt(key, defaultValue) }

    @JvmStatic
    fun bool(prefs: SharedPreferences, key: String, defaultValue: Boolean): Flow<Boolean> =
        of(prefs, key) { it.getBoolean(key, defaultValue) }

    private fun <T> of(prefs: SharedPreferences, key: String, read: (SharedPreferences) -> T): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
            // A null key means the file was cleared, which changes every value.
            if (changedKey == null || changedKey == key) {
                trySend(read(changed))
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(read(prefs))
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
