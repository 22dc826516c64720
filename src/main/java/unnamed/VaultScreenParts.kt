@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The vault screen's names for the activity's types (VaultActivity hands them to VaultScreen.vaultScreen).
typealias VaultScreenMode = VaultMode
typealias VaultViewModel = ProfileRepository
typealias ContentState = PreferenceRepository
typealias VaultFile = VaultItem
typealias VaultItem = com.zenveria.app.vault.VaultItem
typealias PinEntryLambdas = PinEntryWatcher
typealias VaultScreenRecompose = SettingsActionInvoker

/** The vault's three screens: PIN setup (with the recovery setup before it), the lock, the files. */
enum class VaultMode { SET_PIN, LOCKED, OPEN }

/** The grid's filter types; the thumbnail's badge goes by the ordinal (0-1 play, 3 file). */
enum class VaultItemType { VIDEO, AUDIO, IMAGE, OTHER }

/** A content lambda of the vault screen (composer, changed), run with the real composer. */
abstract class VaultContent : (Any?, Any?) -> Any? {
    abstract val body: @Composable () -> Unit

    override fun invoke(composer: Any?, changed: Any?): Any? {
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), 0)
        return Unit
    }
}

/** A button label of the vault screen (row scope, composer, changed). */
abstract class VaultLabel : (Any?, Any?, Any?) -> Any? {
    abstract val body: @Composable () -> Unit

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), 0)
        return Unit
    }
}

class TextLambdas(private val text: String, private val kind: Byte) : VaultContent() {
    override val body: @Composable () -> Unit = { Text(text) }
}

/** 6: a filter chip's label. */
class LabelLambdas(private val labelRes: Int, private val kind: Byte) : VaultContent() {
    override val body: @Composable () -> Unit = { Text(stringResource(labelRes)) }
}

/** A button's label (row scope): one of VaultFixedTexts' texts, or a string (Int) that ScreenContent's cases don't hold. */
class VaultButtonText(private val text: Any) : VaultLabel() {
    override val body: @Composable () -> Unit = { if (text is Int) Text(stringResource(text)) else content(ComposerShim.of(text)) }
}

/** 5: the recovery setup's save button (saving shows the busy label); 6: the unlock screen's "forgot" button. */
class ButtonLabelLambdas(private val kind: Byte, private val flag: Boolean) : VaultLabel() {
    override val body: @Composable () -> Unit = {
        Text(
            stringResource(
                if (kind.toInt() == 5) (if (flag) R.string.vault_saving else R.string.vault_password_save)
                else (if (flag) R.string.vault_forgot_password else R.string.vault_forgot_pin),
            ),
        )
    }
}

/** The reset dialog's confirm button: wipes the vault. */
class ResetDialogLambdas(private val onReset: () -> Any?, private val dialog: MutableValue, private val kind: Byte) : VaultContent() {
    override val body: @Composable () -> Unit = {
        TextButton({ dialog.value = false; onReset() }) { Text(stringResource(R.string.vault_reset)) }
    }
}

/** A dialog's closing button: 16 and 15 cancel (clear the state), 18 acknowledges the PIN notice. */
class DialogButtonLambdas(private val state: MutableValue, private val kind: Byte) : VaultContent() {
    override val body: @Composable () -> Unit = {
        when (kind.toInt()) {
            18 -> TextButton({ state.value = true }) { Text(stringResource(android.R.string.ok)) }
            16 -> TextButton({ state.value = null }) { Text(stringResource(R.string.action_cancel)) }
            else -> TextButton({ state.value = false }) { Text(stringResource(R.string.action_cancel)) }
        }
    }
}

/** The delete dialog's confirm button. */
class PreviewActionLambdas(
    private val onDelete: (Any?) -> Any?, private val item: VaultItem, private val preview: MutableValue, private val kind: Byte,
) : VaultContent() {
    override val body: @Composable () -> Unit = {
        TextButton({ preview.value = null; onDelete(item) }) { Text(stringResource(R.string.action_delete)) }
    }
}

/** The delete dialog's title: the file's name. */
class PreviewLambdas(private val item: VaultItem, private val kind: Byte) : VaultContent() {
    override val body: @Composable () -> Unit = { Text(item.name) }
}

/** State setters: 23 clears the pending item, 22 closes the reset dialog, 21 opens it, 29 marks the PIN notice seen. */
class StateToggleLambdas(private val state: MutableValue, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        state.value = when (kind.toInt()) {
            23 -> null
            22 -> false
            else -> true
        }
        return Unit
    }
}

/** 13: a filter chip's click, which selects its type. */
class FilterLambdas(private val type: VaultItemType?, private val filter: ReadableValue, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        (filter as MutableValue).value = type
        return Unit
    }
}

/** The initial values of the saveable states: 0 and 2 an empty text, 1 "notice not seen". */
class SaveableInitLambdas(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(if (kind.toInt() == 1) false else "")
}

class TextChangeLambdas(private val state: MutableValue, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        state.value = text
        return Unit
    }
}

/** Typing in the recovery password field clears the "wrong" mark. */
class PasswordInputLambdas(private val password: MutableValue, private val wrong: MutableValue, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        password.value = text
        wrong.value = false
        return Unit
    }
}

/** A keypad key: digits add to the entry (up to eight), ⌫ takes the last one off, ✓ hands the entry on and clears it. */
class KeypadLambdas(private val key: String, private val onKey: (Any?) -> Any?, private val entered: MutableValue, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val text = entered.value as String
        when (key) {
            "\u232b" -> entered.value = text.dropLast(1)
            "\u2713" -> {
                entered.value = ""
                onKey(text)
            }
            else -> entered.value = text + key
        }
        return Unit
    }
}

class SubmitLambdas(private val onSubmit: (Any?) -> Any?, private val password: MutableValue, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = onSubmit(password.value as String)
}

/** The recovery setup's save: at least eight characters, both fields alike; then the password goes on as chars. */
class RecoveryConfirmLambdas(
    private val tooShort: String, private val mismatch: String, private val onSubmit: (Any?) -> Any?,
    private val password: MutableValue, private val confirmation: MutableValue, private val error: MutableValue, private val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        val text = password.value as String
        error.value = when {
            text.length < 8 -> tooShort
            text != confirmation.value as String -> mismatch
            else -> null
        }
        if (error.value == null) onSubmit(text.toCharArray())
        return Unit
    }
}

/** The unlock's check: verify (a suspend check of the PIN or password) runs in the screen's scope; a wrong one counts down the attempts and reads the lockout. */
class CompositeLambdas(
    private val scope: CoroutineScope, private val busy: MutableValue, private val lockout: MutableValue,
    private val verify: (Any?, Any?) -> Any?, private val attemptsLeft: () -> Any?, private val lockoutRemaining: () -> Any?,
    private val wrong: MutableValue, private val attempts: MutableValue,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        scope.launch {
            busy.value = true
            val ok = (verify as suspend (Any?) -> Any?)(input) as Boolean
            busy.value = false
            if (!ok) {
                wrong.value = true
                attempts.value = attemptsLeft()
                lockout.value = lockoutRemaining()
            }
        }
        return Unit
    }
}

/** Asks for the device unlock once when the lock shows, if biometric unlock is on. */
class UnlockEffectLambdas(private val biometricAvailable: Boolean, private val onBiometric: () -> Any?, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (biometricAvailable) onBiometric()
    }
}

/** Counts the lockout down once a second until it ends. */
class CountdownLambdas(private val lockoutRemaining: () -> Any?, private val lockout: MutableValue, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while ((lockout.value as Number).toLong() > 0L) {
            delay(1000L)
            lockout.value = lockoutRemaining()
        }
    }
}

/**
 * Loads a file's thumbnail into the produced state: ActionCoroutine case 18, moved here (the name and
 * shape vaultThumbnail builds it under). The load (VaultCoroutine, ProfileRepository.thumbnail) runs on
 * the repository's IO dispatcher; VaultFile = VaultItem.
 */
class ThumbnailLoader(private val viewModel: VaultViewModel, private val item: VaultItem, completion: Any?, private val kind: Byte) :
    suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        val state = scope
        val repository = viewModel
        val entry = item
        val out: Any? = kotlinx.coroutines.withContext(repository.dispatchers.io) { repository.thumbnail(entry) }
        state.value = out
    }
}

/** The grid's cells: a tap opens the file, a long press offers move out and delete (which asks first through preview). */
class GridContentLambdas(
    private val items: List<Any?>, private val onOpen: (Any?) -> Any?, private val selection: MutableValue,
    private val viewModel: VaultViewModel, private val onMoveOut: (Any?) -> Any?, private val preview: MutableValue, private val kind: Byte,
) : (Any?) -> Any? {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: Any?): Any? {
        (scope as LazyGridScope).items(items) { element ->
            val item = element as VaultItem
            Box {
                Column(Modifier.combinedClickable(onLongClick = { selection.value = item }) { onOpen(item) }) {
                    VaultScreen.vaultThumbnail(item, viewModel, p53.wrap(currentComposer), 0)
                    Text(item.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                DropdownMenu(selection.value == item, { selection.value = null }) {
                    DropdownMenuItem({ content(ComposerShim.of(VaultFixedTexts(11))) }, { selection.value = null; onMoveOut(item) })
                    DropdownMenuItem({ Text(stringResource(R.string.action_delete)) }, { selection.value = null; preview.value = item })
                }
            }
        }
        return Unit
    }
}

/**
 * The scaffold's top bar: back, the title and the menu (biometric unlock on a secure device, the recovery password while
 * locked by a PIN, a separate PIN, the recovery screen).
 */
class VaultTopBarLambdas(
    private val prefs: ContentState?, private val onBack: () -> Any?, private val onRecoveryScreen: (() -> Any?)?, private val mode: VaultMode,
    private val menuOpen: MutableValue, private val deviceSecure: Boolean, private val biometric: MutableValue,
    private val onBiometricChange: (Any?) -> Any?, private val usePassword: Boolean, private val onSeparatePin: (() -> Any?)?,
    private val hasRecoveryPassword: Boolean, private val onUseRecoveryPassword: (() -> Any?)?,
) : VaultContent() {
    @OptIn(ExperimentalMaterial3Api::class)
    override val body: @Composable () -> Unit = {
        TopAppBar(
            title = { Text(stringResource(R.string.vault_title)) },
            navigationIcon = {
                IconButton({ onBack() }) { Icon(painterResource(R.drawable.ic_action_back), stringResource(R.string.action_back)) }
            },
            actions = {
                IconButton({ menuOpen.value = true }) { Icon(painterResource(R.drawable.ic_more_vert_white), stringResource(R.string.vault_menu)) }
                DropdownMenu(menuOpen.value as Boolean, { menuOpen.value = false }) {
                    if (deviceSecure) {
                        DropdownMenuItem(
                            { content(ComposerShim.of(VaultFixedTexts(4))) },
                            { val on = !(biometric.value as Boolean); biometric.value = on; onBiometricChange(on) },
                            trailingIcon = { Checkbox(biometric.value as Boolean, null) },
                        )
                    }
                    if (mode == VaultMode.LOCKED && !usePassword && hasRecoveryPassword && onUseRecoveryPassword != null) {
                        DropdownMenuItem({ content(ComposerShim.of(VaultFixedTexts(6))) }, { menuOpen.value = false; onUseRecoveryPassword.invoke() })
                    }
                    if (mode == VaultMode.OPEN && usePassword && onSeparatePin != null) {
                        DropdownMenuItem({ content(ComposerShim.of(VaultFixedTexts(5))) }, { menuOpen.value = false; onSeparatePin.invoke() })
                    }
                    if (onRecoveryScreen != null) {
                        DropdownMenuItem({ Text(stringResource(R.string.recovery_title)) }, { menuOpen.value = false; onRecoveryScreen.invoke() })
                    }
                }
            },
        )
    }
}

/** 23: the scaffold's add button, shown with the files; (item, viewModel, changed, 24): vaultThumbnail's restart. */
class VaultScreenLambdas private constructor(
    private val mode: VaultMode?, private val onAdd: (() -> Any?)?, private val item: VaultItem?, private val viewModel: VaultViewModel?,
    private val changed: Int, private val kind: Byte,
) : (Any?, Any?) -> Any? {
    constructor(mode: VaultMode, onAdd: () -> Any?, kind: Byte) : this(mode, onAdd, null, null, 0, kind)
    constructor(item: VaultItem, viewModel: VaultViewModel, changed: Int, kind: Byte) : this(null, null, item, viewModel, changed, kind)

    private val addButton: @Composable () -> Unit = {
        if (mode == VaultMode.OPEN) {
            ExtendedFloatingActionButton({ onAdd!!.invoke() }) { content(ComposerShim.of(VaultFixedTexts(8))) }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 24) {
            VaultScreen.vaultThumbnail(item!!, viewModel!!, p53.wrap(composer), this.changed or 1)
        } else {
            (addButton as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), 0)
        }
        return Unit
    }
}

/**
 * The scaffold's body by mode: PIN setup (first the recovery setup while it is offered), the lock, or the files.
 */
class VaultBodyLambdas(
    private val mode: VaultMode, private val offerRecovery: Boolean, private val saving: Boolean, private val hasEarlierRecovery: Boolean,
    private val onRecoverySubmit: ((Any?) -> Any?)?, private val onSkipRecovery: (() -> Any?)?, private val onUseEarlier: (() -> Any?)?,
    private val onPinSet: (Any?) -> Any?, private val biometricAvailable: Boolean, private val usePassword: Boolean,
    private val verify: (Any?, Any?) -> Any?, private val lockoutRemaining: () -> Any?, private val attemptsLeft: (() -> Any?)?,
    private val onBiometric: () -> Any?, private val onReset: () -> Any?, private val viewModel: VaultViewModel?,
    private val onOpen: (Any?) -> Any?, private val onMoveOut: (Any?) -> Any?, private val onDelete: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().padding(padding as PaddingValues)) {
                val c = p53.wrap(currentComposer)
                when (mode) {
                    VaultMode.SET_PIN ->
                        if (offerRecovery) {
                            VaultScreen.recoverySetup(saving, hasEarlierRecovery, onRecoverySubmit!!, onSkipRecovery!!, onUseEarlier!!, c, 0)
                        } else {
                            VaultScreen.pinSetup(onPinSet, c, 0)
                        }
                    VaultMode.LOCKED ->
                        VaultScreen.unlockScreen(biometricAvailable, usePassword, verify, lockoutRemaining, attemptsLeft!!, onBiometric, onReset, c, 0)
                    VaultMode.OPEN -> VaultScreen.vaultGrid(viewModel!!, onOpen, onMoveOut, onDelete, c, 0)
                }
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), 0)
        return Unit
    }
}

// Restart lambdas: each calls its composable again with the same arguments.

class VaultGridRecompose(
    private val kind: Byte, private val changed: Int, private val viewModel: VaultViewModel, private val onOpen: (Any?) -> Any?,
    private val onMoveOut: (Any?) -> Any?, private val onDelete: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        VaultScreen.vaultGrid(viewModel, onOpen, onMoveOut, onDelete, p53.wrap(composer), changed or 1)
        return Unit
    }
}

class PinPadRecompose(
    private val title: String, private val message: String, private val isError: Boolean, private val onKey: (Any?) -> Any?,
    private val modifier: UiModifier?, private val busy: Boolean, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        VaultScreen.pinPad(title, message, isError, onKey, modifier, busy, p53.wrap(composer), changed or 1, defaults)
        return Unit
    }
}

class PasswordFieldRecompose(
    private val value: String, private val label: String, private val supportingText: String?, private val isError: Boolean,
    private val onValueChange: (Any?) -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        VaultScreen.passwordField(value, label, supportingText, isError, onValueChange, p53.wrap(composer), changed or 1)
        return Unit
    }
}

class RecoverySetupRecompose(
    private val saving: Boolean, private val hasEarlierRecovery: Boolean, private val onSubmit: (Any?) -> Any?,
    private val onSkip: () -> Any?, private val onUseEarlier: () -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        VaultScreen.recoverySetup(saving, hasEarlierRecovery, onSubmit, onSkip, onUseEarlier, p53.wrap(composer), changed or 1)
        return Unit
    }
}

class PinSetupRecompose(private val onPinSet: (Any?) -> Any?, private val changed: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        VaultScreen.pinSetup(onPinSet, p53.wrap(composer), changed or 1)
        return Unit
    }
}

class UnlockScreenRecompose(
    private val biometricAvailable: Boolean, private val usePassword: Boolean, private val verify: (Any?, Any?) -> Any?,
    private val lockoutRemaining: () -> Any?, private val attemptsLeft: () -> Any?, private val onBiometric: () -> Any?,
    private val onReset: () -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        VaultScreen.unlockScreen(biometricAvailable, usePassword, verify, lockoutRemaining, attemptsLeft, onBiometric, onReset, p53.wrap(composer), changed or 1)
        return Unit
    }
}
