package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The page theme the tabs follow. */
class ThemeSettings(initial: PageTheme) {
    constructor() : this(LightTheme)

    @JvmField
    val theme = MutableStateFlow(initial)
}
