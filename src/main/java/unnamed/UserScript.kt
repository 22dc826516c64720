package unnamed

import java.util.UUID

/** The user-script screens' name for an installed script. */
typealias UserScript = ScriptMatch

/** A user script whose metadata block is missing or has no @name. */
class UserScriptParseException(message: String) : Exception(message)

/**
 * A user script's metadata block, the "// @key value" lines between "// ==UserScript==" and
 * "// ==/UserScript==". Keys that repeat (@match, @include, @exclude, @grant, @connect, @require)
 * keep every value; the others keep the last one.
 */
class ScriptMetadata(
    @JvmField val name: String,
    @JvmField val namespace: String,
    @JvmField val version: String,
    @JvmField val author: String,
    @JvmField val description: String,
    @JvmField val matches: ArrayList<String>,
    @JvmField val includes: ArrayList<String>,
    @JvmField val excludes: ArrayList<String>,
    @JvmField val grants: ArrayList<String>,
    @JvmField val connects: ArrayList<String>,
    @JvmField val requires: ArrayList<String>,
    @JvmField val runAt: String,
) {
    companion object {
        /** The update page's version order. */
        @JvmField val versionComparator = VersionComparator

        /** The name the pages show. */
        @JvmStatic
        fun displayName(metadata: ScriptMetadata): String = metadata.name

        @JvmStatic
        fun description(metadata: ScriptMetadata): String = metadata.description

        private val LINE = Regex("""^\s*//\s*@(\S+)(?:\s+(.*?))?\s*$""")

        @JvmStatic
        fun parse(source: String): ScriptMetadata {
            val start = source.indexOf("// ==UserScript==")
            val end = source.indexOf("// ==/UserScript==")
            if (start < 0 || end < start) throw UserScriptParseException("No // ==UserScript== metadata block")
            val single = HashMap<String, String>()
            val lists = HashMap<String, ArrayList<String>>()
            for (line in source.substring(start, end).lines()) {
                val (key, value) = LINE.find(line)?.destructured ?: continue
                when (key) {
                    "match", "include", "exclude", "grant", "connect", "require" ->
                        if (value.isNotEmpty()) lists.getOrPut(key) { ArrayList() }.add(value)
                    else -> single[key] = value
                }
            }
            val name = single["name"].orEmpty()
            if (name.isEmpty()) throw UserScriptParseException("The metadata block has no @name")
            fun list(key: String) = lists[key] ?: ArrayList()
            return ScriptMetadata(
                name, single["namespace"].orEmpty(), single["version"].orEmpty(), single["author"].orEmpty(),
                single["description"].orEmpty(), list("match"), list("include"), list("exclude"), list("grant"),
                list("connect"), list("require"), single["run-at"] ?: "document-end",
            )
        }

        /**
         * A script from its source: its id follows its @namespace and @name, so installing it
         * again replaces it; it runs where @match or @include says, everywhere when neither does.
         */
        @JvmStatic
        @JvmOverloads
        fun toScript(source: String, sourceUrl: String, enabled: Boolean = true): ScriptMatch {
            val metadata = parse(source)
            val id = UUID.nameUUIDFromBytes((metadata.namespace + "\u0000" + metadata.name).toByteArray()).toString()
            val patterns = (metadata.matches + metadata.includes).ifEmpty { listOf("*") }
            return ScriptMatch(id, metadata.name, source, patterns, ScriptOptions(enabled), metadata, sourceUrl)
        }
    }
}

/** Compares dotted versions part by part, numbers as numbers ("1.10" is newer than "1.9"). */
object VersionComparator {
    @JvmStatic
    fun compare(first: String, second: String): Int {
        val a = first.split('.', '-')
        val b = second.split('.', '-')
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { "0" }
            val y = b.getOrElse(i) { "0" }
            val xn = x.toLongOrNull()
            val yn = y.toLongOrNull()
            val order = if (xn != null && yn != null) xn.compareTo(yn) else x.compareTo(y)
            if (order != 0) return order
        }
        return 0
    }
}
