package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

/*
 * The bodies of the list page's lambdas (ScriptPage, ScriptHeader and ScriptTabs in UserScriptComponents),
 * which the tree names but does not hold; each is written from the arguments its caller hands it.
 */

/** The list's top bar: back (Section), the title, add by address, and the menu (import, update all, new script). */
@OptIn(ExperimentalMaterial3Api::class)
class ScriptListTopBar(
    private val onToggleChange: PreferenceRepository?, private val onBack: () -> Unit, private val onSecondaryAction: () -> Unit,
    private val menuExpanded: MutableState<Boolean>, private val onPrimaryAction: () -> Unit, private val onSecondMenuAction: () -> Unit,
    private val scripts: List<*>?, private val onFirstMenuAction: () -> Unit, private val showInput: MutableState<Boolean>,
) {
    @JvmField val content: @Composable () -> Unit = {
        TopAppBar(
            title = { Text(stringResource(R.string.userscripts_title)) },
            navigationIcon = { UserScriptComponents.Section(onBack, p53.wrap(currentComposer), 0) },
            actions = {
                TextButton({ showInput.value = true }) { Text(stringResource(R.string.userscripts_add_address)) }
                IconButton({ menuExpanded.value = true }) { Text("\u22ee") }
                DropdownMenu(menuExpanded.value, { menuExpanded.value = false }) {
                    DropdownMenuItem({ Text(stringResource(R.string.userscripts_import)) }, { menuExpanded.value = false; onPrimaryAction() })
                    if (!scripts.isNullOrEmpty()) {
                        DropdownMenuItem({ Text(stringResource(R.string.userscripts_update_all)) }, { menuExpanded.value = false; onFirstMenuAction() })
                    }
                    DropdownMenuItem({ Text(stringResource(R.string.userscripts_new)) }, { menuExpanded.value = false; onSecondMenuAction() })
                }
            },
        )
    }
}

/** The list's body: EmptyScripts without scripts, else one ScriptHeader card a script. */
class ScriptListBody(
    private val scripts: List<*>?, private val onSecondaryAction: () -> Unit, private val onPrimaryAction: () -> Unit,
    private val onDetailChange: (Any?, Any?) -> Any?, private val onManifestChange: (Any?) -> Any?, private val onDraftChange: (Any?) -> Any?,
    private val selectedScript: MutableState<Any?>,
) {
    @JvmField val content: @Composable (PaddingValues) -> Unit = { padding ->
        val list = scripts.orEmpty().filterIsInstance<ScriptMatch>()
        if (list.isEmpty()) {
            Column(Modifier.padding(padding)) {
                UserScriptComponents.EmptyScripts(onPrimaryAction, onSecondaryAction, p53.wrap(currentComposer), 0)
            }
        } else {
            LazyColumn(Modifier.padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items(list, key = { it.id }) { script ->
                    UserScriptComponents.ScriptHeader(script, { enabled -> onDetailChange(script, enabled) }, DeferredCall(onManifestChange, script, 0),
                        { selectedScript.value = script }, DeferredCall(onDraftChange, script, 0), p53.wrap(currentComposer), 0)
                }
            }
        }
    }
}

/** A script's card: name, version and description, its on/off switch, details (the card's click), edit and delete. */
class ScriptCardContent(
    private val state: ScriptMatch, private val onToggleChange: (Any?) -> Any?, private val metadata: ScriptMetadata,
    private val expanded: MutableState<Boolean>, private val onClick: () -> Unit, private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
) {
    @JvmField val content: @Composable () -> Unit = {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(ScriptMetadata.displayName(metadata), style = MaterialTheme.typography.titleMedium)
                    if (metadata.version.isNotEmpty()) Text("v" + metadata.version, style = MaterialTheme.typography.bodySmall)
                }
                Switch(state.options.enabled, { onToggleChange(it) })
            }
            val description = ScriptMetadata.description(metadata)
            if (description.isNotEmpty()) Text(description, style = MaterialTheme.typography.bodyMedium)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick) { Text(stringResource(R.string.userscripts_details)) }
                TextButton(onSecondaryAction) { Text(stringResource(R.string.userscripts_edit)) }
                TextButton(onPrimaryAction) { Text(stringResource(R.string.userscripts_delete)) }
            }
        }
    }
}

/** The delete dialog's text: the script's name (the tree's ScriptDialogText kind 14). */
class ScriptDialogText(private val script: ScriptMatch) {
    @JvmField val content: @Composable () -> Unit = { Text(ScriptMetadata.displayName(script.metadata)) }
}

/** The address dialog's cancel button (the tree's CallbackLambda kind 20). */
class DismissButton(private val onDismiss: () -> Unit) {
    @JvmField val content: @Composable () -> Unit = { TextButton(onDismiss) { Text(stringResource(R.string.userscripts_cancel)) } }
}

/** The add-by-address dialog's confirm button: hands the typed address on through TextEmitAction kind 2 (the tree's RestoreOptionsLambda kind 1). */
class AddressConfirm(private val onSubmit: (Any?) -> Any?, private val inputState: MutableState<String>) {
    @JvmField val content: @Composable () -> Unit = {
        val confirm = TextEmitAction(onSubmit, inputState, 2)
        // The button's click action (its semantics) runs even while it is disabled, so the click checks the address too.
        TextButton({ if (inputState.value.isNotBlank()) confirm.invoke() }, enabled = inputState.value.isNotBlank()) { Text(stringResource(R.string.userscripts_install)) }
    }
}

/** The address dialog's submit: closes the dialog and starts the install of the address. */
class ManifestInputHandler(private val callback: (Any?) -> Any?, private val showInput: MutableState<Boolean>) : (Any?) -> Unit {
    override fun invoke(address: Any?) {
        showInput.value = false
        callback(address)
    }
}

/** A dialog's dismiss request: sets its state back (no script picked, the input dialog closed; the tree's ActionDispatchLambda kinds 20 and 14). */
class ClearState(private val state: MutableState<Any?>, private val cleared: Any?) : () -> Unit {
    override fun invoke() {
        state.value = cleared
    }
}
