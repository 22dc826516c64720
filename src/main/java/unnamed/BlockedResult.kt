package unnamed

/** A request a block rule matched. */
class BlockedResult(@JvmField val rule: CookieMatcher?)
