package unnamed

/**
 * The compiled filter lists: "$important" rules block even where an allow rule matches, "@@"
 * rules allow, the rest block; allowedPageHosts are pages exempt as a whole ("@@||host^$document").
 */
class RuleSet(
    @JvmField val important: RuleIndex,
    @JvmField val block: RuleIndex,
    @JvmField val allow: RuleIndex,
    @JvmField val allowedPageHosts: Set<String>,
)
