package unnamed

/** Forces dark pages whatever the theme (the user's "dark web pages" switch; no screen in the build turns it on). */
object DarkModeOverride {
    @JvmStatic
    val isEnabled: Boolean = false
}
