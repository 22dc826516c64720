package unnamed

import android.content.Context
import android.net.Uri
import android.text.InputType
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * The sync settings section (SettingsViewModel.sync; its rows are SettingsRowLoader 22): the WebDAV
 * account that SyncSettings reads (prefs "sync": url, username, password), the sync passphrase, the
 * automatic sync switch (the browser window's onStop syncs while it is on), and "sync now" through
 * the app's Syncer.
 */
open class SyncSettingsHolder(@JvmField val strings: StringResolver, @JvmField val app: BrowserApp, @JvmField val syncer: Syncer) {
    private val preferences get() = app.getSharedPreferences("sync", Context.MODE_PRIVATE)

    fun text(key: String): String = preferences.getString(key, "") ?: ""

    fun store(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun summary(key: String): String = text(key).ifEmpty { strings.getString(R.string.sync_not_set) }

    fun secretSummary(key: String): String =
        strings.getString(if (text(key).isEmpty()) R.string.sync_not_set else R.string.sync_stored)

    var enabled: Boolean
        get() = SyncSettings.isSyncEnabled(app)
        set(on) {
            preferences.edit().putBoolean("enabled", on).apply()
        }

    /** Syncs the current profile now; what happened, as the page's message. */
    suspend fun syncNow(): String {
        if (SyncSettings.account(app) == null) return strings.getString(R.string.sync_no_server)
        return try {
            strings.getString(if (syncer.performSync(1, false)) R.string.sync_done else R.string.sync_up_to_date)
        } catch (e: IOException) {
            strings.formatString(R.string.sync_failed, e.message ?: e.javaClass.simpleName)
        }
    }
}

/** 4 the page's note, 3 the automatic sync's summary; 0 and 1 the account password and passphrase fields. */
class SyncSettingsLambda(val sync: SyncSettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        4 -> sync.strings.getString(R.string.sync_about_summary)
        3 -> sync.strings.getString(R.string.sync_auto_summary)
        0 -> TextInputItem(sync.strings.getString(R.string.sync_account_password), null,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, sync.strings.getString(R.string.sync_account_password), null)
        else -> TextInputItem(sync.strings.getString(R.string.sync_password), null,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, sync.strings.getString(R.string.sync_password), null)
    }
}

/** The rows' summaries (2 server, 3 user name, 4 account password, 0 passphrase); 1 runs "sync now". */
class SyncSummaryLambda(val sync: SyncSettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        2 -> sync.summary("url")
        3 -> sync.summary("username")
        4 -> sync.secretSummary("password")
        0 -> sync.secretSummary("passphrase")
        else -> sync.syncNow()
    }
}

/** The server field (kind 6). */
class TextValueLambda(val sync: SyncSettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = TextInputItem(sync.strings.getString(R.string.sync_server), null,
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI, "https://", sync.text("url"))
}

/** The user name field (kind 4). */
class StoredValueLambda(val sync: SyncSettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = TextInputItem(sync.strings.getString(R.string.sync_username), null,
        InputType.TYPE_CLASS_TEXT, sync.strings.getString(R.string.sync_username), sync.text("username"))
}

/** Stores an entered text: 2 the server (an http(s) address, or the page's error), 3 the user name, 0 the account password, 1 the passphrase. */
class SyncSaveLambda(val sync: SyncSettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(text: Any?): Any? {
        val value = (text as String).trim()
        when (kind.toInt()) {
            2 -> {
                val scheme = Uri.parse(value).scheme?.lowercase(Locale.ROOT)
                if ((scheme != "http" && scheme != "https") || Uri.parse(value).host.isNullOrEmpty()) {
                    return JoinedResult(sync.strings.getString(R.string.sync_server_invalid))
                }
                sync.store("url", value)
            }
            3 -> sync.store("username", value)
            0 -> sync.store("password", text)
            else -> sync.store("passphrase", text)
        }
        return Unit
    }
}

/** 0 whether automatic sync is on; 1 the "sync now" row's summary. */
class SyncStateLambda(val sync: SyncSettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (kind.toInt() == 0) sync.enabled else sync.strings.getString(R.string.sync_now_summary)
}

/** Turns automatic sync on or off (kind 5). */
class ToggleChangeLambda(val sync: SyncSettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(checked: Any?): Any? {
        sync.enabled = checked as Boolean
        return Unit
    }
}
