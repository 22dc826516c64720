package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Parses a file of user scripts (the import): each "// ==UserScript==" block starts one script,
 * which runs up to the next block. A file without any block is a UserScriptParseException.
 */
class ParseUserScriptsTask(
    private val text: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<ScriptMatch> {

    override suspend fun invoke(scope: CoroutineScope): List<ScriptMatch> {
        val source = text as? String ?: String(text as ByteArray)
        val starts = Regex("""//\s*==UserScript==""").findAll(source).map { it.range.first }.toList()
        if (starts.isEmpty()) throw UserScriptParseException("No // ==UserScript== metadata block")
        return starts.mapIndexed { i, start ->
            ScriptMetadata.toScript(source.substring(start, starts.getOrElse(i + 1) { source.length }).trim(), "")
        }
    }
}
