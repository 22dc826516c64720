// Adapter: the foundation Modifier.toggleable with a Role (ClickableComponents.A0, ToggleRole) and the material3 Switch (ToggleSwitch.a) under the names the tools menus (ToolsMenus) call.
package unnamed

import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** A semantics role by its number (0 button, 1 checkbox, 2 switch, 3 radio button). */
class ToggleRole(@JvmField val value: Int) {
    fun role(): Role = when (value) {
        0 -> Role.Button
        1 -> Role.Checkbox
        3 -> Role.RadioButton
        else -> Role.Switch
    }
}

object ClickableComponents {
    /** Modifier.toggleable(value, role, onValueChange). */
    @JvmStatic fun A0(modifier: Modifier, value: Boolean, role: ToggleRole, onValueChange: Callback2): Modifier =
        modifier.toggleable(value, role = role.role()) { onValueChange.invoke(it) }
}

object ToggleSwitch {
    /** Switch(checked, onCheckedChange, modifier, enabled); a null onCheckedChange leaves the taps to the row. */
    @Composable
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Callback2?, modifier: Modifier? = null, enabled: Boolean = true, colors: Any? = null) {
        Switch(checked, onCheckedChange?.let { change -> { value: Boolean -> change.invoke(value); Unit } }, modifier ?: Modifier, enabled = enabled)
    }
}
