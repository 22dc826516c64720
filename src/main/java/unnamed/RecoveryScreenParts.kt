package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.zenveria.app.global.R
import com.zenveria.app.recovery.RecoveryActivity

/**
 * The recovery screen's own composables that the tree calls on RecoveryActivity and does not hold
 * (ScreenScaffold, ContentScreen, PasswordForm, ConfirmDialog, PasswordField), written from their
 * callers: RecoveryScreenContent 7 draws the scaffold, then over it the form, the turn-off
 * question, the earlier-backup notice or the restore's password dialog.
 */
object RecoveryScreenParts {
    /** The top bar (RecoveryScreenContent 6: back handling, title, close) over the cards (RecoveryScreenBody). */
    @Composable
    @JvmStatic
    fun scaffold(activity: RecoveryActivity) {
        Scaffold(topBar = { content(ComposerShim.of(RecoveryScreenContent(activity, 6.toByte()))) }) { padding ->
            (ComposerShim.of(RecoveryScreenBody(activity)) as Function3<Any?, Any?, Any?, Any?>).invoke(padding, currentComposer, 0)
        }
    }

    /** Turning on finds an earlier backup: restore it from its folder (1, the folder picker) or cancel (2). */
    @Composable
    @JvmStatic
    fun earlierBackup(activity: RecoveryActivity) {
        AlertDialog(
            onDismissRequest = { RecoveryAction(activity, 0.toByte()).invoke() },
            confirmButton = { content(ComposerShim.of(RecoveryScreenContent(activity, 1.toByte()))) },
            dismissButton = { content(ComposerShim.of(RecoveryScreenContent(activity, 2.toByte()))) },
            title = { RecoveryComposables.earlierTitle() },
            text = { RecoveryComposables.earlierText() },
        )
    }

    /**
     * The recovery password form (PasswordActionsLambda 1): the current password when one is set,
     * the new one twice (at least 8 characters, both the same); OK hands (current or null, new) to
     * onSubmit.
     */
    @Composable
    @JvmStatic
    fun passwordForm(activity: RecoveryActivity, onSubmit: i43, hasPassword: Boolean) {
        val current = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val again = remember { mutableStateOf("") }
        val hint = remember { mutableStateOf<String?>(null) }
        AlertDialog(
            onDismissRequest = { RecoveryAction(activity, 1.toByte()).invoke() },
            confirmButton = {
                TextButton({
                    when {
                        password.value.length < 8 -> hint.value = activity.getString(R.string.recovery_password_short, 8)
                        password.value != again.value -> hint.value = activity.getString(R.string.recovery_password_mismatch)
                        else -> {
                            hint.value = null
                            onSubmit.n(if (hasPassword) current.value.toCharArray() else null, password.value.toCharArray())
                        }
                    }
                }) { Text(stringResource(R.string.recovery_ok)) }
            },
            dismissButton = { content(ComposerShim.of(RecoveryScreenContent(activity, 2.toByte()))) },
            title = { RecoveryComposables.passwordTitle() },
            text = { content(ComposerShim.of(PasswordActionsLambda(hasPassword, activity, current, password, again, hint))) },
        )
    }

    /** The restore's password dialog over a picked folder: Restore hands the password to onConfirm. */
    @Composable
    @JvmStatic
    fun restoreDialog(activity: RecoveryActivity, onConfirm: (Any?) -> Any?) {
        val password = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { RecoveryAction(activity, 1.toByte()).invoke() },
            confirmButton = { TextButton({ onConfirm(password.value.toCharArray()) }) { Text(stringResource(R.string.recovery_restore)) } },
            dismissButton = { content(ComposerShim.of(RecoveryScreenContent(activity, 13.toByte()))) },
            title = { Text(stringResource(R.string.recovery_restore_title)) },
            text = { content(ComposerShim.of(RestorePasswordField(activity, password))) },
        )
    }

    /** A password field with its label and supporting text. */
    @Composable
    @JvmStatic
    fun passwordField(value: String, label: String, supportingText: String?, onChange: (Any?) -> Any?) {
        OutlinedTextField(
            value, { onChange(it) }, Modifier.fillMaxWidth(),
            label = { Text(label) },
            supportingText = supportingText?.let { { Text(it) } },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
    }
}

