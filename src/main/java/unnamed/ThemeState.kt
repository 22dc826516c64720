package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * DispatchHelper.themeState (the merged DispatchHelper.kt is not built yet), for the activity
 * component it belongs to: DARK when the activity forces it, else the theme setting, shared in the
 * app scope from the start (null until the first value arrives).
 */
fun ActivityComponent.themeState(): StateFlow<ThemeMode?> {
    // forceDark must be non-null here, even though the constructor accepts null.
    val forceDark = active as Boolean
    val component = appComponents
    val settings = component.tabManagerProvider.get() as SettingsStore
    val scope = component.appScope.get() as CoroutineScope
    return themeState(forceDark, settings, scope)
}

/** The same state for the browser window's mode (ModeSettings: incognito windows are always dark). */
fun themeState(forceDark: Boolean, settings: SettingsStore, scope: CoroutineScope): StateFlow<ThemeMode?> =
    (if (forceDark) flowOf(ThemeMode.DARK) else settings.themePreference).stateIn(
        scope,
        SharingStarted.Eagerly,
        null,
    )
