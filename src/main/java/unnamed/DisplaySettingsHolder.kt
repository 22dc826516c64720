package unnamed

import android.app.ActivityManager
import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

/**
 * The display settings section (SettingsViewModel.display). Its switches and the theme are kept in
 * the "display" preferences; the theme and the black status bar are also the app's SettingsStore
 * flows (read back at start, SettingsStore.restore), which every activity's theme and the browser's
 * status bar follow.
 */
class DisplaySettingsHolder(
    @JvmField val resolver: StringResolver,
    @JvmField val state: LocalDatabase,
    @JvmField val activityManager: ActivityManager,
) {
    private val preferences get() = state.context.getSharedPreferences("display", 0)
    private val browser get() = ComponentAccess.applicationComponent(state.context).tabManagerProvider.get() as SettingsStore

    fun flag(key: String, default: Boolean): Boolean =
        if (key == BLACK_STATUS_BAR) browser.blackStatusBar.value else preferences.getBoolean(key, default)

    fun setFlag(key: String, on: Boolean) {
        preferences.edit().putBoolean(key, on).apply()
        if (key == BLACK_STATUS_BAR) browser.blackStatusBar.value = on
        if (key == "algorithmic_darkening") DarkModeOverride.isEnabled = on
    }

    val themes: List<ThemeMode> get() = ThemeMode.values().toList()
    val theme: ThemeMode get() = browser.themePreference.value

    fun setTheme(mode: ThemeMode) {
        preferences.edit().putString("theme", mode.name).apply()
        browser.themePreference.value = mode
    }

    /** The text size step (0 the largest .. 5 the smallest, as the chooser's slider); new tabs' WebViews take its zoom. */
    val textSize: Int get() = preferences.getInt(TEXT_SIZE, DEFAULT_TEXT_SIZE)

    fun setTextSize(size: Int) {
        preferences.edit().putInt(TEXT_SIZE, size).apply()
        browser.textZoom.value = textZoomOf(size)
    }

    fun themeLabel(mode: ThemeMode): String = resolver.getString(when (mode) {
        ThemeMode.LIGHT -> R.string.theme_light
        ThemeMode.DARK -> R.string.theme_dark
        ThemeMode.BLACK -> R.string.theme_black
        ThemeMode.SYSTEM -> R.string.theme_system
    })

    companion object {
        const val BLACK_STATUS_BAR = "black_status_bar"
        const val TEXT_SIZE = "text_size"
        const val DEFAULT_TEXT_SIZE = 3

        /** A step's WebView text zoom: its preview size (30 - 4 * step sp) against the default step's 18 sp. */
        @JvmStatic
        fun textZoomOf(size: Int) = (30 - 4 * size) * 100 / 18

        // The page's switch rows: DisplayLambda(k) reads and DisplayValueLambda(k') stores one key.
        @JvmField
        val checkedKeys = mapOf(0 to "wide_view_port", 1 to "overview_mode", 2 to "reflow", 3 to "algorithmic_darkening",
            8 to "pull_to_refresh", 9 to "hide_toolbar_on_scroll", 10 to "fullscreen", 11 to BLACK_STATUS_BAR)

        @JvmField
        val changedKeys = mapOf(0 to "wide_view_port", 1 to "overview_mode", 2 to "reflow", 3 to "algorithmic_darkening",
            4 to "pull_to_refresh", 5 to "hide_toolbar_on_scroll", 6 to "fullscreen", 7 to BLACK_STATUS_BAR)

        // Off until turned on: reflow, full screen and the black status bar.
        private val offByDefault = setOf("reflow", "fullscreen", BLACK_STATUS_BAR)

        fun defaultOf(key: String) = key !in offByDefault
    }
}

/**
 * A display row's value: the switches' state by [DisplaySettingsHolder.checkedKeys]; 4 the theme's name, 5 none,
 * 6 the text size's zoom, 7 the text-size chooser's state (the stored step).
 */
class DisplayLambda(val display: DisplaySettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        4 -> display.themeLabel(display.theme)
        5 -> null // the tab style: the tree holds no tab styles, so the row shows no summary
        6 -> "${DisplaySettingsHolder.textZoomOf(display.textSize)}%"
        7 -> TextSizeChooserState(display.textSize)
        else -> DisplaySettingsHolder.checkedKeys.getValue(kind.toInt()).let { display.flag(it, DisplaySettingsHolder.defaultOf(it)) }
    }
}

/** Stores a display switch's new state, by [DisplaySettingsHolder.changedKeys]. */
class DisplayValueLambda(val display: DisplaySettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(checked: Any?): Any? {
        display.setFlag(DisplaySettingsHolder.changedKeys.getValue(kind.toInt()), checked as Boolean)
        return Unit
    }
}

/** The theme choice (kind 0): the themes, the current one selected. */
class ThemeLambda(val display: DisplaySettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        ChoiceListModel(display.resolver.getString(R.string.theme), display.themes.map { ListItem(display.themeLabel(it)) }, display.themes.indexOf(display.theme))
}

/** Stores the theme picked at the given index (kind 0), or the text size step the chooser hands back (kind 2). */
class ThemeValueLambda(val display: DisplaySettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(index: Any?): Any? {
        when (kind.toInt()) {
            2 -> display.setTextSize((index as Number).toInt())
            else -> display.setTheme(display.themes[(index as Number).toInt()])
        }
        return Unit
    }
}

/** A display switch's summary: 0 wide view port, 1 overview mode, 2 darkening web pages, 3 pull to refresh. */
class PullRefreshLambda(val display: DisplaySettingsHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = display.resolver.getString(when (kind.toInt()) {
        0 -> R.string.wide_view_port_summary
        1 -> R.string.overview_mode_summary
        2 -> R.string.algorithmic_darkening_summary
        else -> R.string.pull_to_refresh_summary
    })
}
