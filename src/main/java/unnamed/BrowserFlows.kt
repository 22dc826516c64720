package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Flow helpers of the browser window's bindings (Java cannot call the flow operators). */
object BrowserFlows {

    /** Whether the status bar is black: the BLACK theme asks for it. */
    @JvmStatic
    fun blackStatusBar(settings: SettingsStore, scope: CoroutineScope): StateFlow<Boolean> =
        settings.themePreference.map { it == ThemeMode.BLACK }
            .stateIn(scope, SharingStarted.Eagerly, settings.themePreference.value == ThemeMode.BLACK)
}
