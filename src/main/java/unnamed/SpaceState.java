package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * The workspace this process was started for (stateHolder). The id is the process suffix that
 * BrowserApp.attachBaseContext read; the primary process has none, so it starts no space.
 */
public final class SpaceState {
    public final BrowserApp app;
    public final WorkspaceRepository workspaces;
    public final String workspaceId;

    public SpaceState(BrowserApp app, WorkspaceRepository workspaces) {
        this.app = app;
        this.workspaces = workspaces;
        this.workspaceId = app.processSuffix;
    }
}
