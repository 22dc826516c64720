// Adapter: Kotlin entry points of Compose functions (Dp parameters, @Composable lambdas) for the user-script pages' names in UserScriptCalls, and the editor field's scroll, text style, keyboard options and BasicTextField.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object UserScriptCompose {
    @JvmStatic fun onSurface(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.onSurface)
    @JvmStatic fun errorContainer(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.errorContainer)
    @JvmStatic fun onErrorContainer(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.onErrorContainer)
    @JvmStatic fun outline(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.outline)
    @JvmStatic fun surface(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.surface)

    @JvmStatic fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @Composable @JvmStatic
    fun verticalScroll(modifier: Modifier): Modifier = modifier.verticalScroll(rememberScrollState())

    @Composable @JvmStatic
    fun divider(modifier: Modifier, color: Long) {
        // Thickness is not a parameter here, so HorizontalDivider always draws at its own default
        // thickness, whatever thickness UserScriptCalls.divider receives.
        HorizontalDivider(modifier, color = ComposeCalls.color(color))
    }

    @Composable @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable RowScope.() -> Unit) {
        Button(onClick, modifier, enabled, content = content)
    }

    @Composable @JvmStatic
    fun outlinedButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable RowScope.() -> Unit) {
        OutlinedButton(onClick, modifier, enabled, content = content)
    }

    /** A button's label: the text. */
    @JvmStatic fun label(text: String): @Composable RowScope.() -> Unit = { Text(text) }

    @Composable @JvmStatic
    fun textButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
        TextButton(onClick, content = content)
    }

    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, ComposeCalls.color(color), shape)

    /** Scaffold(topBar, content); the rest at its defaults. */
    @Composable @JvmStatic
    fun scaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
        Scaffold(topBar = topBar, content = content)
    }

    /** AlertDialog(onDismissRequest, confirmButton, dismissButton, title, text). */
    @Composable @JvmStatic
    fun dialog(onDismiss: () -> Unit, confirm: @Composable () -> Unit, dismiss: @Composable () -> Unit, title: String, text: @Composable () -> Unit) {
        AlertDialog(onDismiss, confirm, dismissButton = dismiss, title = { Text(title) }, text = text)
    }

    /** TextButton(onClick) with the content as its label. */
    @Composable @JvmStatic
    fun textButtonOf(onClick: () -> Unit, content: @Composable () -> Unit) {
        TextButton(onClick) { content() }
    }

    /** OutlinedTextField(value, onValueChange, placeholder, keyboardOptions, singleLine); the rest at the defaults. */
    @Composable @JvmStatic
    fun outlinedTextField(value: String, onValueChange: (Any?) -> Any?, placeholder: (@Composable () -> Unit)?, keyboardOptions: KeyboardOptions, singleLine: Boolean) {
        OutlinedTextField(value, { onValueChange(it) }, placeholder = placeholder, keyboardOptions = keyboardOptions, singleLine = singleLine)
    }

    /** Modifier.verticalScroll(state, reverseScrolling). */
    @JvmStatic fun scroll(modifier: Modifier, state: ScrollState, reverse: Boolean): Modifier = modifier.verticalScroll(state, reverseScrolling = reverse)

    @Composable @JvmStatic
    fun rememberScroll(): ScrollState = rememberScrollState()

    /** TextStyle.copy(color, fontFamily); the other arguments stay at the style's values. */
    @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: FontFamily?, letterSpacing: Long, fontSynthesis: Int, lineHeight: Long, decoration: Any?, defaults: Int): TextStyle =
        style.copy(color = ComposeCalls.color(color), fontFamily = fontFamily)

    /** KeyboardOptions(keyboardType, autoCorrectEnabled): 5 is the address keyboard, else text; autocorrection off unless its defaults bit (2) is set. */
    @JvmStatic fun keyboardOptions(keyboardType: Int, autoCorrect: Int, defaults: Int): KeyboardOptions =
        KeyboardOptions(keyboardType = if (keyboardType == 5) KeyboardType.Uri else KeyboardType.Text, autoCorrectEnabled = if (defaults and 2 != 0) null else autoCorrect != 0)

    /** BasicTextField(value, onValueChange, modifier, textStyle, keyboardOptions, cursorBrush). */
    @Composable @JvmStatic
    fun textField(value: String, onValueChange: (Any?) -> Any?, modifier: Modifier, textStyle: TextStyle, keyboardOptions: KeyboardOptions, cursorColor: Long) {
        BasicTextField(value, { onValueChange(it) }, modifier, textStyle = textStyle, keyboardOptions = keyboardOptions, cursorBrush = SolidColor(ComposeCalls.color(cursorColor)))
    }
}
