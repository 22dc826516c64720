// Adapter: the material3 menu composables (DropdownMenuItem, DropdownMenu) called with the arguments the code's adapters pass.
package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object MenuCalls {
    @Composable @JvmStatic
    fun item(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier, trailingIcon: (@Composable () -> Unit)?, enabled: Boolean) {
        DropdownMenuItem(text = text, onClick = onClick, modifier = modifier, trailingIcon = trailingIcon, enabled = enabled)
    }
}
