package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import com.zenveria.app.userscript.manager.UserScriptsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The user-script editor and update page's parts that UserScriptComponents (ScriptSwitch,
 * UpdateStatus, Section) names but the tree does not hold, each written from the arguments its
 * caller hands it, and the screen states that show them.
 */

/** The editor's state: the script being edited, null for a new one (ContinuationLambda 6 reads row.script). */
class ScriptRow(@JvmField val script: ScriptMatch?)

/** The update page's state (UserScriptComponents.UpdateStatus). */
sealed class ScriptUpdateState

/** An address that was fetched again for an installed script: the installed one and the fetched one. */
class UpdateAvailable(@JvmField val installed: ScriptMatch?, @JvmField val fetched: ScriptMatch) : ScriptUpdateState()

/**
 * The pages' fixed contents the tree names (StyleKeys.sectionIcon: Section's back; StyleKeys.fieldLabel:
 * the address field's placeholder; ComposableSingletons.REFRESH_CONTENT and StyleKeys.buttonContent:
 * the delete dialog's Delete and Cancel).
 */
object UserScriptContents {
    @JvmField val back: @Composable () -> Unit = { Text("\u2190") }
    @JvmField val fieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.userscripts_address)) }
    @JvmField val deleteLabel: @Composable () -> Unit = { Text(stringResource(R.string.userscripts_delete)) }
    @JvmField val cancelLabel: @Composable () -> Unit = { Text(stringResource(R.string.userscripts_cancel)) }
}

/** Kind 15: the delete dialog's dismiss, no script picked. */
class StateChangeAction(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/** The delete dialog's confirm (ClickHandler kind 28): closes the dialog, then hands the script to the delete. */
class ScriptDeleteClick(private val callback: (Any?) -> Any?, private val item: ScriptMatch, private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = null
        callback(item)
    }
}

/** The editor's text state, saved with the screen, starting at [text]. */
class TextStateLambda(private val text: String, private val kind: Byte) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(text)
}

/** The editor's top bar: the title (new or edit), back (Section) and Save, which hands the text on. */
@OptIn(ExperimentalMaterial3Api::class)
class EditorContent(
    private val preferences: PreferenceRepository?, private val isNew: Boolean, private val onBack: () -> Unit,
    private val onSave: (Any?) -> Any?, private val textState: MutableState<String>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(p53.unwrap(composer)) {
            TopAppBar(
                title = { ScriptEditorTitle(isNew).invoke(currentComposer, 0) },
                navigationIcon = { UserScriptComponents.Section(onBack, p53.wrap(currentComposer), 0) },
                actions = { TextButton({ onSave(textState.value) }) { Text(stringResource(R.string.userscripts_save)) } },
            )
        }
        return Unit
    }
}

/** The update page's top bar: the script's name and back (Section). */
@OptIn(ExperimentalMaterial3Api::class)
class UpdateTopBar(
    private val preferences: PreferenceRepository?, private val update: UpdateAvailable?, private val newer: Boolean, private val onClose: () -> Unit,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(p53.unwrap(composer)) {
            TopAppBar(
                title = { Text(update?.fetched?.metadata?.let { ScriptMetadata.displayName(it) } ?: stringResource(R.string.userscripts_title)) },
                navigationIcon = { UserScriptComponents.Section(onClose, p53.wrap(currentComposer), 0) },
            )
        }
        return Unit
    }
}

/**
 * The update page's body: the installed and the fetched version, and Update (which hands the
 * fetched script on) when the fetched one is newer, else that the script is up to date; Cancel closes.
 */
class UpdateBody(
    private val status: ScriptUpdateState, private val installedVersion: String?, private val newer: Boolean,
    private val onDismiss: (Any?) -> Any?, private val onClose: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val fetched = (status as? UpdateAvailable)?.fetched
        compose(p53.unwrap(composer)) {
            Column(Modifier.padding(padding as PaddingValues).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (installedVersion != null) Text(stringResource(R.string.userscripts_installed_version, installedVersion))
                if (fetched != null) Text("v" + fetched.metadata.version, style = MaterialTheme.typography.titleMedium)
                if (!newer) Text(stringResource(R.string.userscripts_script_up_to_date))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (newer && fetched != null) Button({ onDismiss(fetched) }) { Text(stringResource(R.string.userscripts_reinstall)) }
                    OutlinedButton(onClose) { Text(stringResource(R.string.userscripts_cancel)) }
                }
            }
        }
        return Unit
    }
}

/**
 * The screen's jobs by kind; 26 (the editor's save, ContinuationLambda 6): the text is parsed and
 * stored as the edited script (keeping its switch; a changed @name or @namespace replaces it), then
 * the screen goes back to the list; a text without a metadata block shows the parse error.
 */
class ActivityTask(
    private val activity: UserScriptsActivity, private val text: String, private val script: ScriptMatch?,
    completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val edited = try {
            ScriptMetadata.toScript(text, script?.sourceUrl.orEmpty())
        } catch (e: UserScriptParseException) {
            activity.showToast(e.message ?: e.toString())
            return
        }
        val model = activity.getModel()
        withContext(Dispatchers.IO) {
            model.install(edited, script)
            if (script != null && script.id != edited.id) model.scriptStore.delete(script.id)
        }
        activity.resetOrFinish()
    }
}
