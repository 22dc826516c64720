package unnamed

/**
 * The compiled filter lists: "$important" rules block even where an allow rule matches, "@@"
 * lines allow, the rest block. pageAllowRules exempt whole pages ("@@||host^$document").
 */
class RuleSet(
    @JvmField val important: RuleIndex,
    @JvmField val block: RuleIndex,
    @JvmField val allow: RuleIndex,
    @JvmField val allowedPageHosts: Set<String>,
) {
    companion object {
        /** Splits list lines into the three kinds; comments ("!") and element rules ("##") are skipped. */
        @JvmStatic
        fun parse(lines: List<String>): RuleSet {
            val important = ArrayList<FilterRule>()
            val block = ArrayList<FilterRule>()
            val allow = ArrayList<FilterRule>()
            val pages = HashSet<String>()
            for (raw in lines) {
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("!") || line.startsWith("[") || line.contains("#")) continue
                val options = line.substringAfter('$', "").split(',')
                when {
                    line.startsWith("@@") && "document" in options && line.startsWith("@@||") ->
                        pages.add(line.removePrefix("@@||").substringBefore('^').substringBefore('$').lowercase())
                    line.startsWith("@@") -> allow.add(FilterRule(line))
                    "important" in options -> important.add(FilterRule(line))
                    else -> block.add(FilterRule(line))
                }
            }
            return RuleSet(RuleIndex(important), RuleIndex(block), RuleIndex(allow), pages)
        }
    }
}
