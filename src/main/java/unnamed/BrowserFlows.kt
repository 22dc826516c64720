package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** Flow helpers of the browser window's bindings (Java cannot call the flow operators). */
object BrowserFlows {

    /** Whether the status bar is black: the BLACK theme or the display settings' switch asks for it. */
    @JvmStatic
    fun blackStatusBar(settings: SettingsStore, scope: CoroutineScope): StateFlow<Boolean> =
        combine(settings.themePreference, settings.blackStatusBar) { theme, black -> theme == ThemeMode.BLACK || black }
            .stateIn(scope, SharingStarted.Eagerly, settings.themePreference.value == ThemeMode.BLACK || settings.blackStatusBar.value)
}
