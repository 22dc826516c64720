package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenveria.app.space.RestartActivity;
import com.zenveria.app.space.SpacesActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Switching between workspaces ("spaces"). A switch restarts the app: the chosen id is stored as the
 * current workspace, and RestartActivity (its own ":restart" process) ends the running processes and
 * starts the app again, which then opens the stored workspace.
 */
public final class WorkspaceRegistry {
    /**
     * Browser windows to close before a switch restarts the app (BrowserActivity registers a
     * Poller; ExecutorHolder removes it).
     */
    public static final List<Poller> listeners = new CopyOnWriteArrayList<>();

    private WorkspaceRegistry() {
    }

    /**
     * Leaves the current space for the space id (null: the main space), from a browser window: the
     * same restart as openWorkspace, shown with the id as the name.
     */
    public static void attach(Activity activity, String id) {
        String leaving = CurrentWorkspaceId.read(activity);
        CurrentWorkspaceId.set(activity, id);
        Intent intent = new Intent(activity, RestartActivity.class);
        intent.putExtra("switching_to", id != null ? id : "main");
        if (leaving != null) {
            intent.putExtra("leaving", leaving);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        for (Poller listener : listeners) listener.invoke();
    }

    public static void openWorkspace(SpacesActivity activity, String id) {
        String leaving = CurrentWorkspaceId.read(activity);
        EditorStateData target = null;
        for (Object item : (List) activity.workspaceRepository.workspaces.getValue()) {
            EditorStateData workspace = (EditorStateData) item;
            if (id.equals(workspace.id)) {
                target = workspace;
                break;
            }
        }
        // Stored before the restart, so the new main process reads it in attachBaseContext.
        CurrentWorkspaceId.set(activity, id);
        Intent intent = new Intent(activity, RestartActivity.class);
        // The switch screen shows the name and tints its spinner with the space colour; 0 keeps the
        // default tint.
        intent.putExtra("switching_to", target != null ? target.name : id);
        intent.putExtra("switching_color", target != null ? target.color : 0);
        // RestartActivity reads a missing "leaving" as the main space.
        if (leaving != null) {
            intent.putExtra("leaving", leaving);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        for (Poller listener : listeners) listener.invoke();
    }
}
