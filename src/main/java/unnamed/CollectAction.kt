@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity
import java.util.UUID
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.runtime.snapshotFlow
import com.zenveria.app.userscript.manager.UserScriptsActivity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merged collecting tasks, picked by [kind]. Kind 16 (BrowserApp) makes a SpaceStarter follow the
 * workspace whose id is the argument. Kind 23 (WorkspaceEditActivity) loads the workspace whose id
 * is the argument into the editor's form; no id (or an unknown one) starts a new workspace, in the
 * next colour of [SPACE_COLORS]. Kind 3 (the expanded search) brings the search bar to the
 * search state's panelOpen, and closes the panel when the bar collapses on its own (back). Kind 21 (UserScriptsActivity.startInstall) fetches the
 * script at the argument's address and shows its confirm page, or the error's message.
 */
class CollectAction(
    private val receiver: Any?,
    private val argument: Any?,
    create: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    private var third: Any? = null

    constructor(receiver: Any?, argument: Any?, third: Any?, create: Continuation<Any?>?, kind: Byte) :
        this(receiver, argument, create, kind) {
        this.third = third
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            16 -> {
                (receiver as SpaceStarter).start(argument as String)
                Unit
            }
            23 -> {
                val activity = receiver as WorkspaceEditActivity
                val id = argument as String?
                val repository = activity.workspaceRepository
                // The list as stored now (another process may have changed it).
                repository.refresh()
                val workspace = id?.let { repository.find(it) }
                    ?: EditorStateData(id ?: UUID.randomUUID().toString(), color = SPACE_COLORS[repository.getAll().size % SPACE_COLORS.size])
                activity.nameInput.value = workspace.name
                activity.notesInput.value = workspace.notes
                activity.proxyState.value = workspace.proxy?.text()
                activity.selectedFingerprint.value = workspace
                // isLoading is what the lock screen's unlock sets (ValueSetterAction 0): a workspace
                // loaded without a lock is open, so a lock set now asks from the next opening on.
                if (workspace.lock == null) activity.isLoading.value = true
            }
            3 -> {
                val bar = receiver as SearchBarState
                val state = argument as SearchState
                if (state.panelOpen.value) bar.animateToExpanded() else bar.animateToCollapsed()
                snapshotFlow { bar.currentValue }.collect {
                    if (it == SearchBarValue.Collapsed && !bar.isAnimating) state.panelOpen.value = false
                }
            }
            21 -> {
                val activity = receiver as UserScriptsActivity
                val phase: Any = try {
                    withContext(Dispatchers.IO) { activity.getModel().installer.fetch(argument as String) }
                } catch (e: UserScriptParseException) {
                    e.message ?: e.toString()
                } catch (e: IOException) {
                    e.toString()
                }
                // An installed script fetched again shows the update page (UserScriptComponents.UpdateStatus).
                val installed = (phase as? ScriptMatch)?.let { fetched -> activity.getModel().scriptStore.scripts.value.orEmpty().firstOrNull { it.id == fetched.id } }
                activity.state.value = if (installed != null) UpdateAvailable(installed, phase as ScriptMatch) else InstallingState(phase)
            }
            else -> throw IllegalArgumentException("CollectAction kind $kind")
        }
    }
}

/** The colours new workspaces get in turn (ARGB): blue, green, orange, purple, red, teal. */
private val SPACE_COLORS = intArrayOf(-14776091, -13070788, -291840, -7508381, -1739917, -16738680)
