package unnamed

/** A request no block rule matched. */
object AllowedResult
