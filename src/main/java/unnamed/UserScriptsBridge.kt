package unnamed

import android.content.Context
import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "bbUserScripts" JavaScript interface: GM_getValue/GM_setValue and GM_xmlhttpRequest for
 * the installed user scripts. Only ids of installed scripts are served. Values are kept in the
 * app's preferences when persist is set (not in private tabs), else only for the tab's life.
 * Request answers come back through onResult(requestId, json) on the main thread. Each call
 * carries the client's secret, which the injected script code holds (ScriptHost); a call with
 * another secret, such as one a page makes itself, is refused.
 */
class UserScriptsBridge(
    private val storage: UserScriptStorage,
    private val scripts: WebViewRepository,
    private val requests: UserScriptRequests,
    private val scope: CoroutineScope,
    private val appContext: Context,
    private val userAgent: String?,
    private val persist: Boolean,
    private val secret: String,
    private val onResult: (Int, String) -> Unit,
) {
    private fun allowed(secret: String?, scriptId: String): Boolean =
        secret == this.secret && scripts.rules.value.orEmpty().any { it.id == scriptId }

    private val preferences by lazy { appContext.getSharedPreferences("user_script_values", Context.MODE_PRIVATE) }

    @JavascriptInterface
    fun getValue(secret: String?, scriptId: String, key: String): String? {
        if (!allowed(secret, scriptId)) return null
        return if (persist) preferences.getString("$scriptId\u0000$key", null) else storage.get(scriptId, key)
    }

    @JavascriptInterface
    fun setValue(secret: String?, scriptId: String, key: String, value: String?) {
        if (!allowed(secret, scriptId)) return
        if (persist) {
            preferences.edit().apply { if (value == null) remove("$scriptId\u0000$key") else putString("$scriptId\u0000$key", value) }.apply()
        } else {
            storage.put(scriptId, key, value)
        }
    }

    @JavascriptInterface
    fun request(secret: String?, scriptId: String, requestId: Int, requestJson: String) {
        if (!allowed(secret, scriptId)) return
        scope.launch {
            val answer = withContext(Dispatchers.IO) { requests.execute(requestJson, userAgent) }
            onResult(requestId, answer)
        }
    }
}
