package unnamed

/** The look pages are shown in. */
sealed interface PageTheme

/** Pages are shown dark (algorithmic darkening). */
object DarkTheme : PageTheme

/** Pages are shown as they are. */
object LightTheme : PageTheme
