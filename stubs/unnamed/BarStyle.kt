// Adapter: androidx.activity.SystemBarStyle's (lightScrim, darkScrim, nightMode, detectDarkMode) constructor under the name BarStyle.
package unnamed

import android.app.UiModeManager
import android.content.res.Resources

import androidx.activity.SystemBarStyle

// The constructor is private in androidx; its factories take the same values by night mode.
fun BarStyle(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    when (nightMode) {
        UiModeManager.MODE_NIGHT_NO -> SystemBarStyle.light(lightScrim, darkScrim)
        UiModeManager.MODE_NIGHT_YES -> SystemBarStyle.dark(darkScrim)
        else -> SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
    }
