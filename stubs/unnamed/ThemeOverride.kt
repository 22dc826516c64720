// Adapter: a CompositionLocal under the name ThemeOverride.local that nothing in the tree provides (null), so the search bar keeps its own hint colour.
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object ThemeOverride {
    @JvmField val local = staticCompositionLocalOf<Any?> { null }
}
