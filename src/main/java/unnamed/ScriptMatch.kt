package unnamed

/**
 * One installed user script: its id, name, source and the URL patterns (@match/@include) it runs on.
 */
class ScriptMatch(
    @JvmField val id: String,
    name: String,
    @JvmField val source: String,
    @JvmField val matches: List<String>,
    @JvmField val options: ScriptOptions,
) {
    override fun equals(other: Any?): Boolean =
        other is ScriptMatch && other.id == id && other.source == source && other.matches == matches &&
            other.options.enabled == options.enabled

    override fun hashCode(): Int = id.hashCode() * 31 + source.hashCode()
}
