package unnamed

/** A list of rules of one kind (important, block or allow), searched in order. */
class RuleIndex(@JvmField val rules: List<CookieMatcher>) {
    fun find(request: FilterRequest): RuleMatch? = rules.firstOrNull { it.matches(request) }?.let { RuleMatch(it) }
}
