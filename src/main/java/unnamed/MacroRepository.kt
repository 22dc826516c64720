package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A recorded automation (macro): its name, the page it was recorded on and whether it runs by itself there. */
@Serializable
data class Macro(val id: String, val title: String, val url: String, val autoRun: Boolean = false)

/** The automations, kept in files/macros.json (the graph's certProvider, as SettingsActivity reads it). */
class MacroRepository(@JvmField val context: Context) {
    @JvmField val json: Json = Json { ignoreUnknownKeys = true }
    @JvmField val serializer: KSerializer<List<Macro>> = ListSerializer(Macro.serializer())

    /** SettingsLoader case 19, moved to MacroRead: a missing or unreadable file, or bad JSON, yields an empty list, and nothing is logged. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Macro> = withContext(Dispatchers.IO) { MacroRead(this@MacroRepository, null).invokeSuspend(Unit) as List<Macro> }

    /** SuspendTask case 28 (saveMacros), moved to MacroWrite: false when macros.json.tmp did not replace macros.json. */
    suspend fun save(macros: List<Macro>): Boolean = withContext(Dispatchers.IO) { MacroWrite(this@MacroRepository, macros, null).invokeSuspend(Unit) as Boolean }
}
