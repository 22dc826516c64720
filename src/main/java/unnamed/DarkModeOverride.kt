package unnamed

/** Forces dark pages whatever the theme (the user's "dark web pages" switch; the page menu's ToggleNightMode turns it). */
object DarkModeOverride {
    @JvmStatic
    var isEnabled: Boolean = false
}
