/*
 * Saves the edited workspace through the activity's repository, then closes the activity, clearing
 * its saving flag however the save ends.
 */
package unnamed

import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity
import kotlinx.coroutines.CoroutineScope

/** WorkspaceEditActivity.save's storing: the edited workspace into workspaces.json, then the editor closes. */
class WorkspaceSaveTask(private val activity: WorkspaceEditActivity, private val workspace: EditorStateData) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.workspaceRepository.save(workspace)
            // Reached only when save returns; a thrown error leaves the editor open.
            activity.finish()
        } finally {
            activity.isSaving.value = false
        }
    }
}
