package unnamed

/** A user script's switches. */
class ScriptOptions(@JvmField val enabled: Boolean)
