// Adapter: androidx.compose.material3.DropdownMenu under the name DropdownMenus.dropdownMenu (expanded, onDismissRequest and the content, a Function3 of the code called with the menu's ColumnScope; the rest at the menu's defaults).
package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object DropdownMenus {
    @Composable @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Any?, content: Any) {
        DropdownMenu(expanded = expanded, onDismissRequest = { onDismissRequest() }, content = {
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, p53.wrap(currentComposer), 0)
        })
    }
}
