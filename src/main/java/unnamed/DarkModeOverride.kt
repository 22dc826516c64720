package unnamed

/** Forces dark pages whatever the theme (the display page's "Darken web pages"; tabs made after a change follow it). */
object DarkModeOverride {
    @JvmStatic
    var isEnabled: Boolean = false
}
