/*
 * Deletes a workspace from the edit screen, chosen by variant. Variant 0 asks the repository to
 * delete by id, closes the screen on success and shows a long toast otherwise. Any other variant
 * removes the entry and then either attaches the registry to that id or closes the screen.
 */
package unnamed

import android.widget.Toast
import com.zenveria.app.global.R
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity
import kotlinx.coroutines.CoroutineScope

class WorkspaceDeleteTask(
    private val activity: WorkspaceEditActivity,
    private val target: EditorStateData,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    // WorkspaceEditActivity.delete launches it.
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        when (variant) {
            0.toByte() -> {
                val removed = activity.workspaceRepository.delete(target.id)
                if (removed) {
                    activity.finish()
                } else {
                    Toast.makeText(activity, R.string.workspace_delete_in_use, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // The id is captured before the entry is removed, so the comparison and attach
                // below still have it.
                val name = target.id
                activity.workspaceRepository.remove(target)
                // The registry is attached instead of finishing when the workspace is new or is
                // the one currently recorded as active.
                if (activity.isNewWorkspace || name == CurrentWorkspaceId.read(activity)) {
                    WorkspaceRegistry.attach(activity, name)
                } else {
                    activity.finish()
                }
            }
        }
    }
}
