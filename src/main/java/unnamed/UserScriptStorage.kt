package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Values user scripts keep with GM_setValue, per script id, for the life of the tab. */
class UserScriptStorage {
    private val values = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    fun get(scriptId: String, key: String): String? = values[scriptId]?.get(key)

    fun put(scriptId: String, key: String, value: String?) {
        val map = values.getOrPut(scriptId) { ConcurrentHashMap() }
        if (value == null) map.remove(key) else map[key] = value
    }
}
