package unnamed

import java.io.File
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The installed user scripts, one file each (<id>.json: source, address, switch) in the folder
 * that StoragePathProvider names (files/userscripts). Its list is the browser's WebViewRepository
 * rules, so the WebView clients install what is stored here.
 */
class UserScriptStore(private val repository: WebViewRepository, private val folder: Action<*>) {

    val scripts: StateFlow<List<ScriptMatch>?>
        get() = repository.rules

    private val directory: File
        get() = folder.invoke() as File

    private fun current(): List<ScriptMatch> = repository.rules.value ?: read(directory)

    /** Stores the script, replacing one with the same id (an update keeps its place and switch). */
    @Synchronized
    fun install(script: ScriptMatch) {
        val list = current()
        val old = list.indexOfFirst { it.id == script.id }
        write(script, if (old >= 0) File(directory, "${script.id}.json").let { JSONObject(it.readText()).getLong("added") } else System.currentTimeMillis())
        repository.rules.value = if (old >= 0) list.toMutableList().also { it[old] = script } else list + script
    }

    @Synchronized
    fun update(id: String, change: (ScriptMatch) -> ScriptMatch) {
        val script = current().firstOrNull { it.id == id } ?: return
        install(change(script))
    }

    @Synchronized
    fun delete(id: String) {
        File(directory, "$id.json").delete()
        repository.rules.value = current().filter { it.id != id }
    }

    private fun write(script: ScriptMatch, added: Long) {
        directory.mkdirs()
        File(directory, "${script.id}.json").writeText(
            JSONObject().put("source", script.source).put("url", script.sourceUrl)
                .put("enabled", script.options.enabled).put("added", added).toString(),
        )
    }

    companion object {
        /** The stored scripts in the order they were first installed; unreadable files are skipped. */
        @JvmStatic
        fun read(directory: File): List<ScriptMatch> =
            directory.listFiles { file -> file.name.endsWith(".json") }.orEmpty()
                .mapNotNull { file ->
                    try {
                        val json = JSONObject(file.readText())
                        json.getLong("added") to ScriptMetadata.toScript(json.getString("source"), json.optString("url"), json.optBoolean("enabled", true))
                    } catch (e: Exception) {
                        null
                    }
                }
                .sortedBy { it.first }.map { it.second }
    }
}

/** A change of one of a script's switches (kind 4, the on/off switch, is the one the list uses). */
class ScriptFlagUpdate(private val kind: Int, private val enabled: Boolean) : (ScriptMatch) -> ScriptMatch {
    override fun invoke(script: ScriptMatch): ScriptMatch =
        ScriptMatch(script.id, script.metadata.name, script.source, script.matches, ScriptOptions(enabled), script.metadata, script.sourceUrl)
}
