package unnamed

/** Forces dark pages whatever the theme (the user's "dark web pages" switch). */
object DarkModeOverride {
    @JvmStatic
    @Volatile
    var isEnabled: Boolean = false
}
