package unnamed

/**
 * One installed user script (the screens' UserScript): its id, name, source and the URL patterns
 * (@match/@include) it runs on, with its parsed metadata block and the address it came from.
 */
class ScriptMatch @JvmOverloads constructor(
    @JvmField val id: String,
    name: String,
    @JvmField val source: String,
    @JvmField val matches: List<String>,
    @JvmField val options: ScriptOptions,
    @JvmField val metadata: ScriptMetadata = ScriptMetadata.parse(source),
    @JvmField val sourceUrl: String = "",
) {
    override fun equals(other: Any?): Boolean =
        other is ScriptMatch && other.id == id && other.source == source && other.matches == matches &&
            other.options.enabled == options.enabled

    override fun hashCode(): Int = id.hashCode() * 31 + source.hashCode()
}
