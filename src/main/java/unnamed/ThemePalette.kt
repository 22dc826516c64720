package unnamed

import android.content.res.Resources

import androidx.compose.ui.graphics.Color

/**
 * The two window colours a theme mode gives: the window background behind the content and the
 * navigation bar scrim. The Compose theme (AppTheme) uses the same background.
 */
class ThemePalette(val background: Color, val navigationBar: Color)

// Dark surfaces use the same #121212 the space switch screen (RestartActivity) draws on.
private val lightPalette = ThemePalette(Color(0xFFFFFFFF), Color(0xFFFFFFFF))
private val darkPalette = ThemePalette(Color(0xFF121212), Color(0xFF121212))
private val blackPalette = ThemePalette(Color(0xFF000000), Color(0xFF000000))

fun paletteFor(mode: ThemeMode, systemDark: Boolean): ThemePalette = when (mode) {
    ThemeMode.LIGHT -> lightPalette
    ThemeMode.DARK -> darkPalette
    ThemeMode.BLACK -> blackPalette
    ThemeMode.SYSTEM -> if (systemDark) darkPalette else lightPalette
}

/**
 * detectDarkMode of the status bar style: light icons on a dark theme, and also when the user asked
 * for a black status bar (statusFlag).
 */
class StatusBarDarkness(private val darkBars: Boolean, private val statusFlag: Boolean) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = darkBars || statusFlag
}

/**
 * Merged bar-style checks; kind 3 is the navigation bar's detectDarkMode, which follows the theme.
 */
class DarkModeCheck(private val kind: Int, private val dark: Boolean) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean = when (kind) {
        3 -> dark
        else -> throw IllegalArgumentException("DarkModeCheck kind $kind")
    }
}
