// Adapter: material3's Checkbox as the page's automation sheet (AutomationSheet) calls it (checked, onCheckedChange, then defaults).
package unnamed

import androidx.compose.material3.Checkbox

object SheetCompose {
    @JvmStatic
    fun checkbox(checked: Boolean, onCheckedChange: Any?, @Suppress("UNUSED_PARAMETER") modifier: Any?, @Suppress("UNUSED_PARAMETER") enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") colors: Any?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        compose(composer) { Checkbox(checked, onCheckedChange as ((Boolean) -> Unit)?) }
    }
}
