package unnamed

/** A request a block rule matched but an allow rule let through. */
class ExemptResult(rule: CookieMatcher)
