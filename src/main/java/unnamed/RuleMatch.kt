package unnamed

/** The rule that matched a request. */
class RuleMatch(@JvmField val rule: Any?)
