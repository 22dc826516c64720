// Adapter: Kotlin entry points for the material3 FilterChip, filterChipColors, Surface with a click, LinearProgressIndicator and IconButton and the foundation PaddingValues and LazyColumn as the downloads screen calls them (through DownloadsCompose), whose JVM names Java can't call. Also the download dialog's OutlinedTextField, ExposedDropdownMenuBox and toggleable row.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.semantics.Role

object DownloadsComposeCalls {
    /**
     * Always CircleShape, whereas FilterChip's own default shape, FilterChipDefaults.shape, has
     * small rounded corners rather than fully round ends.
     */
    @JvmStatic fun chipShape(): Shape = CircleShape

    @JvmStatic fun surfaceVariant(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.surfaceVariant)
    @JvmStatic fun primaryContainer(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.primaryContainer)
    @JvmStatic fun onPrimaryContainer(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.onPrimaryContainer)

    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** filterChipColors(selectedContainerColor, selectedLabelColor). */
    @Composable @JvmStatic
    fun chipColors(selectedContainer: Long, selectedLabel: Long): SelectableChipColors =
        FilterChipDefaults.filterChipColors(selectedContainerColor = ComposeCalls.color(selectedContainer), selectedLabelColor = ComposeCalls.color(selectedLabel))

    @Composable @JvmStatic
    fun chip(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit, modifier: Modifier, shape: Shape, colors: SelectableChipColors) {
        FilterChip(selected = selected, onClick = onClick, label = label, modifier = modifier, shape = shape, colors = colors)
    }

    @Composable @JvmStatic
    fun surface(onClick: () -> Unit, modifier: Modifier, shape: Shape, color: Long, content: @Composable () -> Unit) {
        Surface(onClick = onClick, modifier = modifier, shape = shape, color = ComposeCalls.color(color), content = content)
    }

    @Composable @JvmStatic
    fun list(modifier: Modifier, contentPadding: PaddingValues, arrangement: Arrangement.Vertical, content: u33) {
        LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = arrangement) { content.invoke(this) }
    }

    @Composable @JvmStatic
    fun linear(progress: () -> Float, modifier: Modifier) {
        LinearProgressIndicator(progress = progress, modifier = modifier)
    }

    @Composable @JvmStatic
    fun indeterminate(modifier: Modifier) {
        LinearProgressIndicator(modifier = modifier)
    }

    @Composable @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) {
        IconButton(onClick, modifier, enabled, content = content)
    }

    @Composable @JvmStatic
    fun textButton(onClick: () -> Unit, content: @Composable () -> Unit) {
        // Only onClick and content reach TextButton, so the button always stays enabled and gets
        // no modifier, shape or colours from the caller.
        TextButton(onClick) { content() }
    }

    /** AlertDialog(onDismissRequest, confirmButton = none, title, text). */
    @Composable @JvmStatic
    fun dialog(onDismiss: () -> Unit, title: String, text: @Composable () -> Unit) {
        AlertDialog(onDismissRequest = onDismiss, confirmButton = {}, title = { Text(title) }, text = text)
    }

    /** A button's word, where the tree has no art: the text of the string resource. */
    @Composable @JvmStatic
    fun labelText(id: Int) {
        Text(stringResource(id))
    }

    /** Modifier.toggleable(value, role = Checkbox, onValueChange) as the download dialog's toggle row calls it. */
    @JvmStatic fun toggleable(modifier: Modifier, value: Boolean, onValueChange: u33): Modifier =
        modifier.toggleable(value, role = Role.Checkbox) { onValueChange.invoke(it) }

    @Composable @JvmStatic
    fun textField(value: String, onValueChange: u33, modifier: Modifier?, label: (@Composable () -> Unit)?, prefix: (@Composable () -> Unit)?,
                  supportingText: (@Composable () -> Unit)?) {
        // singleLine is fixed to true here, unlike OutlinedTextField's own default of false, so
        // the field never wraps onto more lines.
        OutlinedTextField(value, { onValueChange.invoke(it) }, modifier ?: Modifier, label = label, prefix = prefix,
            supportingText = supportingText, singleLine = true)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic
    fun dropdownBox(expanded: Boolean, onExpandedChange: u33, content: @Composable ExposedDropdownMenuBoxScope.() -> Unit) {
        ExposedDropdownMenuBox(expanded, { onExpandedChange.invoke(it) }, content = content)
    }
}
