package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A recorded automation (macro): its name, the page it was recorded on and whether it runs by itself there. */
@Serializable
data class Macro(val id: String, val title: String, val url: String, val autoRun: Boolean = false)

/** The automations, kept in files/macros.json (the graph's certProvider, as SettingsActivity reads it). */
class MacroRepository(@JvmField val context: Context) {
    @JvmField val json: Json = Json { ignoreUnknownKeys = true }
    @JvmField val serializer: KSerializer<List<Macro>> = ListSerializer(Macro.serializer())

    /** SettingsLoader case 19, moved: a missing or unreadable file, or bad JSON, yields an empty list, and nothing is logged. */
    suspend fun getAll(): List<Macro> = withContext(Dispatchers.IO) {
        try {
            json.decodeFromString(serializer, File(context.filesDir, "macros.json").readText())
        } catch (e: IOException) {
            emptyList()
        } catch (e: SerializationException) {
            emptyList()
        }
    }

    /** SuspendTask case 28 (saveMacros), moved: written to macros.json.tmp, which then replaces macros.json; false when it was not replaced. */
    suspend fun save(macros: List<Macro>): Boolean = withContext(Dispatchers.IO) {
        val temporary = File(File(context.filesDir, "macros.json").path + ".tmp")
        temporary.writeText(json.encodeToString(serializer, macros))
        temporary.renameTo(File(context.filesDir, "macros.json"))
    }
}
