package unnamed

/** The current time in milliseconds, injected so that timing can be driven. */
fun interface ClockSource : () -> Long
