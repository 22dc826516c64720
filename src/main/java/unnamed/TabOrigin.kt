package unnamed

/** How a tab came to be: opened now, or restored from a saved session. */
enum class TabOrigin {
    NEW,
    RESTORED,
}
