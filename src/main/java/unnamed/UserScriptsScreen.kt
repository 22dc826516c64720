package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import com.zenveria.app.userscript.manager.UserScriptsActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user-script screen by the activity's state: an install shows a progress while the script is
 * fetched, then the first commit's install page (ScriptDetails: Install, or Update over an
 * installed version, and Cancel), or the fetch's or parse's error; an installed script fetched again
 * shows the update page (UpdateStatus), and a script's edit or a new script the editor (ScriptSwitch).
 */
@Composable
fun UserScriptsScreen(activity: UserScriptsActivity, scripts: StateFlow<List<ScriptMatch>?>) {
    val state by activity.state.collectAsState()
    val installedScripts by scripts.collectAsState()
    val phase = (state as? InstallingState)?.phase
    val current = state
    if (current is ScriptRow) {
        UserScriptComponents.ScriptSwitch(current.script == null, current.script?.source.orEmpty(), activity.preferenceRepository,
            { activity.resetOrFinish() }, ScriptSaveCallback(activity, current), p53.wrap(currentComposer), 0)
        return
    }
    if (current is ScriptUpdateState) {
        UserScriptComponents.UpdateStatus(current, activity.preferenceRepository, { activity.resetOrFinish() },
            { fetched: Any? -> ActivityExtensions.scopeOf(activity).launch { ScriptInstallJob(activity, fetched as ScriptMatch).invoke(this) } },
            p53.wrap(currentComposer), 0)
        return
    }
    when (phase) {
        is ScriptMatch -> {
            val installed = installedScripts.orEmpty().firstOrNull { it.id == phase.id }
            val label = stringResource(if (installed == null) R.string.userscripts_install else R.string.userscripts_reinstall)
            UserScriptComponents.ScriptDetails(
                phase, installed?.metadata?.version, label,
                { ActivityExtensions.scopeOf(activity).launch { ScriptInstallJob(activity, phase).invoke(this) } },
                { activity.resetOrFinish() },
                p53.wrap(currentComposer), 0,
            )
        }
        is String -> Text(phase, Modifier.padding(16.dp))
        InstallPhase -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        // Idle: the list (ScriptPage) with its switches, details, delete, add by address, import and update all.
        else -> {
            val scope = ActivityExtensions.scopeOf(activity)
            val updateAll = { scope.launch { UserScriptsUpdateTask(activity).invoke(this) }; Unit }
            UserScriptComponents.ScriptPage(
                installedScripts.orEmpty(), activity.preferenceRepository, { activity.resetOrFinish() },
                { script, enabled -> scope.launch { ScriptFlagJob(activity, script, enabled as Boolean, null).invoke(this) } },
                { script -> activity.state.value = InstallingState(script as ScriptMatch) },
                { script -> activity.state.value = ScriptRow(script as ScriptMatch) },
                { script -> scope.launch { withContext(Dispatchers.IO) { activity.getModel().scriptStore.delete((script as ScriptMatch).id) } } },
                { activity.resultLauncher.launch(arrayOf("*/*")) },
                { address -> activity.startInstall(address as String) },
                updateAll, updateAll, { activity.state.value = ScriptRow(null) },
                p53.wrap(currentComposer), 0,
            )
        }
    }
}
