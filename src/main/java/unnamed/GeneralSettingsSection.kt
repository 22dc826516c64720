package unnamed

import com.zenveria.app.BrowserApp

/**
 * The settings' general section (SettingsActivity builds it; SettingsViewModel.general): DispatchHelper's
 * type 19, moved here; the constructor takes what the activity hands in. Its rows read the strings (primary), the app state that is
 * LocalDatabase here (secondary), the search engines (tertiary) and the app (quaternary).
 */
class GeneralSettingsSection(resources: StringResolver, state: LocalDatabase, engines: SearchEngineProvider, app: BrowserApp) {

    @JvmField
    var primary: Any? = resources

    @JvmField
    var secondary: Any? = state

    @JvmField
    var tertiary: Any? = engines

    @JvmField
    var quaternary: Any? = app

    /** The strings under the name the settings page reads them. */
    @JvmField
    val resolver: StringResolver = resources
}
