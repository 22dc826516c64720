package unnamed

/**
 * The compiled filter lists (ContentSyncHolder.engine). Network rules: "$important" rules block
 * even where an allow rule matches, "@@" rules allow, the rest block. Page exceptions:
 * "@@...$document" lifts all filtering of a page, "@@...$generichide" (or "$elemhide") its generic
 * element hiding. [selectors] holds the element-hiding rules ("domains##selector", "#@#" exceptions).
 */
class FilterEngine(
    @JvmField val important: RuleIndex,
    @JvmField val block: RuleIndex,
    @JvmField val allow: RuleIndex,
    @JvmField val documentExceptions: RuleIndex,
    @JvmField val genericExceptions: RuleIndex,
    @JvmField val selectors: SelectorIndex,
) {
    /** Reads filter-list lines into an engine; comments, headers and extended cosmetic syntax are left out. */
    class Builder {
        private val important = ArrayList<FilterRule>()
        private val block = ArrayList<FilterRule>()
        private val allow = ArrayList<FilterRule>()
        private val documentExceptions = ArrayList<FilterRule>()
        private val genericExceptions = ArrayList<FilterRule>()
        private val selectors = SelectorIndex()

        fun add(raw: String) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("!") || line.startsWith("[")) return
            val exceptionAt = line.indexOf("#@#")
            val hidingAt = line.indexOf("##")
            when {
                exceptionAt >= 0 -> selectors.addException(line.substring(0, exceptionAt), line.substring(exceptionAt + 3).trim())
                hidingAt >= 0 -> selectors.add(line.substring(0, hidingAt), line.substring(hidingAt + 2).trim())
                line.contains("#?#") || line.contains("#$#") || line.startsWith("#") -> return
                else -> {
                    val rule = FilterRule(line)
                    val options = line.substringAfterLast('$', "").split(',')
                    if (!line.startsWith("@@")) {
                        (if ("important" in options) important else block).add(rule)
                    } else if ("document" in options || "generichide" in options || "elemhide" in options) {
                        if ("document" in options) documentExceptions.add(rule)
                        if ("generichide" in options || "elemhide" in options) genericExceptions.add(rule)
                    } else {
                        allow.add(rule)
                    }
                }
            }
        }

        fun build() = FilterEngine(RuleIndex(important), RuleIndex(block), RuleIndex(allow),
            RuleIndex(documentExceptions), RuleIndex(genericExceptions), selectors)
    }
}
