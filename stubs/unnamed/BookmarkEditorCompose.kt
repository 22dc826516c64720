// Adapter: foundation's rememberTextFieldState and material3's OutlinedTextField (the TextFieldState form) and Button, as the bookmark editor (BookmarkEditorContent) calls them.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object BookmarkEditorCompose {
    @Composable @JvmStatic
    fun textState(initial: String): TextFieldState = rememberTextFieldState(initial)

    /** OutlinedTextField(state, modifier, placeholder, label), one line; the other parameters keep their defaults (BookmarkFields hands on here). */
    @Composable @JvmStatic
    fun field(state: TextFieldState, modifier: Modifier, placeholder: (@Composable () -> Unit)?, label: (@Composable () -> Unit)?) {
        OutlinedTextField(state, modifier, label = label?.let { text -> { text() } }, placeholder = placeholder, lineLimits = TextFieldLineLimits.SingleLine)
    }

    @Composable @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
        Button(onClick, modifier, content = content)
    }
}
