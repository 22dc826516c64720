package unnamed

import android.content.Intent
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity

/**
 * The spaces settings section (SettingsViewModel.workspaces): one row per stored space (the current
 * one marked), each opening it in the workspace editor, and a row that creates a new space.
 */
class WorkspaceSettingsBuilder(
    @JvmField val resolver: StringResolver,
    @JvmField val repository: WorkspaceRepository,
    @JvmField val application: BrowserApp,
) {
    /** The page's rows (Kind.WORKSPACES, loaded through WorkspaceRefLambda 4). */
    suspend fun entries(): List<SettingsItem> {
        val current = CurrentWorkspaceId.read(application)
        val spaces = repository.getAll().map { space ->
            val summary: (suspend () -> Any?)? = if (space.id == current) ({ resolver.getString(R.string.space_current) }) else null
            SettingsItem(null, space.name, summary, SingleAction { edit(space.id) })
        }
        return spaces + SettingsItem(null, resolver.getString(R.string.workspace_new), null, SingleAction { edit(null) })
    }

    // The editor opens a new space when it gets no id.
    private fun edit(id: String?): Any? {
        val intent = Intent(application, WorkspaceEditActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (id != null) intent.putExtra("id", id)
        application.startActivity(intent)
        return null
    }
}
