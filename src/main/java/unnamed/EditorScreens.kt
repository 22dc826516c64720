package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

/** The workspace editor's two inner screens (WorkspaceContentLambda). */
object EditorScreens {

    /** A locked workspace asks for its lock before the editor opens: the browser's space lock screen. */
    @Composable
    @JvmStatic
    fun lockScreen(title: String, color: Int, lock: SpaceLock, onUnlock: Function0<Any?>, onCancel: Function0<Any?>, cancelText: String? = null) {
        BrowserOverlays.spaceLock(
            title, color, lock,
            object : Action<Any?> { override fun invoke(): Any? = onUnlock() },
            object : Action<Any?> { override fun invoke(): Any? = onCancel() },
        )
    }

    /** Entering a new PIN (or pattern, as its cells' digits) for the lock [type]; Done hands it on. */
    @Composable
    @JvmStatic
    fun fieldEditorScreen(type: LockType, color: Int, onValueChange: Function1<Any?, Any?>, onDismiss: Function0<Any?>) {
        var value by remember { mutableStateOf("") }
        Surface(Modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(if (type == LockType.PIN) R.string.space_lock_pin else R.string.space_lock_pattern),
                    style = MaterialTheme.typography.titleLarge, color = if (color != 0) Color(color) else Color.Unspecified)
                Spacer(Modifier.height(16.dp))
                OutlinedTextField(value, { entered -> value = entered.filter { it.isDigit() } }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword))
                Spacer(Modifier.height(16.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.action_cancel)) }
                    Button(onClick = { onValueChange(value) }, enabled = value.isNotEmpty()) { Text(stringResource(R.string.action_done)) }
                }
            }
        }
    }
}
