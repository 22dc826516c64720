package unnamed

import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.flow.StateFlow

/**
 * The app theme of every Compose screen: Material 3, light or dark after the theme setting
 * (ThemeMode; SYSTEM and a setting not read yet follow the system), with the window palette's
 * background (paletteFor), the same the activity window gets.
 */
object AppTheme {

    /**
     * dynamicColor takes the wallpaper colours on Android 12 and later; forceDark ignores the setting.
     * Every caller passes false for both.
     */
    @Composable
    @JvmStatic
    fun apply(themeState: StateFlow<*>, dynamicColor: Boolean, forceDark: Boolean, content: @Composable () -> Unit) {
        val mode = themeState.collectAsState().value as ThemeMode?
        val systemDark = isSystemInDarkTheme()
        val dark = forceDark || when (mode) {
            ThemeMode.LIGHT -> false
            ThemeMode.DARK, ThemeMode.BLACK -> true
            ThemeMode.SYSTEM, null -> systemDark
        }
        val context = LocalContext.current
        val scheme = when {
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            dark -> darkColorScheme()
            else -> lightColorScheme()
        }
        val palette = paletteFor(if (forceDark) ThemeMode.DARK else mode ?: ThemeMode.SYSTEM, systemDark)
        MaterialTheme(
            colorScheme = scheme.copy(background = palette.background, surface = palette.background),
            content = content,
        )
    }
}
