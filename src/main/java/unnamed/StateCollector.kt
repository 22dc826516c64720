package unnamed

import android.content.SharedPreferences
import com.zenveria.app.IncognitoBrowserActivity
import com.zenveria.app.browser.BrowserActivity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/**
 * Case 4 of the merged collector UiUpdateCollector (not built yet), moved here under the name
 * SuspendTask.kt gives it: the incognito window follows its "secure screen" setting, FLAG_SECURE
 * on the window and the lock when the window comes back.
 */
class StateCollector(
    val target: Any,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            4 -> ({ enabled: Boolean ->
                val activity = target as IncognitoBrowserActivity
                activity.secureScreen = enabled
                // 8192 is FLAG_SECURE
                if (enabled) activity.window.addFlags(8192) else activity.window.clearFlags(8192)
            }).invoke(value as Boolean)
            else -> throw IllegalArgumentException("StateCollector kind $kind")
        }
    }
}

/** UiUpdateCollector's name for the window's lock flag (set, the window locks when it comes back). */
var IncognitoBrowserActivity.secureScreen: Boolean
    get() = locked
    set(value) {
        locked = value
    }

/**
 * The user preferences SuspendTask.kt reads (userPreferencesDataStore.settings): the incognito
 * window's "secure screen" switch, the privacy page's "Lock incognito tabs" (PrivacySection).
 */
class UserPreferences(activity: BrowserActivity) {
    val settings = StoredPreference(activity.getSharedPreferences("privacy", 0), "incognito_lock",
        PrivacySection.Flag.INCOGNITO_LOCK.defaultValue)
}

val BrowserActivity.userPreferencesDataStore: UserPreferences
    get() = UserPreferences(this)

/** One stored switch; changes() gives its value now and after every change. */
class StoredPreference(private val preferences: SharedPreferences, private val key: String, private val default: Boolean) {
    fun changes(): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) trySend(preferences.getBoolean(key, default))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(preferences.getBoolean(key, default))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
