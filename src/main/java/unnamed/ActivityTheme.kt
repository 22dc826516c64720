package unnamed

import android.graphics.drawable.ColorDrawable

import androidx.activity.enableEdgeToEdge

import com.zenveria.app.ThemableActivity
import com.zenveria.app.global.R

// Moved unchanged from BrowserCoroutine.kt (a merged file that stays out of the build): the window
// side of the app theme, run by ThemableActivity's theme collector (CoroutineBlock case 17).

suspend fun ThemableActivity.applyTheme(systemDark: Boolean, state: Pair<*, *>) {
    val mode = state.first as ThemeMode
    val statusFlag = state.second as Boolean
    // Ordinals 1 and 2 share the dark theme, and ordinal 3 follows the system setting.
    when (mode.ordinal) {
        0 -> setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        1 -> setTheme(R.style.Theme_AppCompat_NoActionBar)
        2 -> setTheme(R.style.Theme_AppCompat_NoActionBar)
        3 -> if (systemDark) {
            setTheme(R.style.Theme_AppCompat_NoActionBar)
        } else {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    val palette = paletteFor(mode, systemDark)
    // Must agree with the theme chosen above, so bar icons contrast with the bars.
    val darkBars = when (mode.ordinal) {
        0 -> false
        1, 2 -> true
        3 -> systemDark
        else -> throw NoWhenBranchMatchedException()
    }
    val transparent = ColorValues.transparent
    // The status bar stays transparent in both light and dark, and the content shows through.
    val statusBarStyle = BarStyle(toArgb(transparent), toArgb(transparent), 0, StatusBarDarkness(darkBars, statusFlag))
    val navigationBarStyle = BarStyle(
        toArgb(palette.navigationBar),
        toArgb(palette.navigationBar),
        0,
        DarkModeCheck(3, darkBars)
    )
    enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    // Sets the window background to the palette colour.
    window.setBackgroundDrawable(ColorDrawable(toArgb(palette.background)))
}
