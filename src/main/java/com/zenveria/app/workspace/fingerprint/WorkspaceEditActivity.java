/*
 * Edits or creates a workspace, keeping the form in MutableState fields that the actions read and
 * update. onCreate builds a dependency component, takes repositories and factories from its
 * singletons, reads an optional "id" extra, starts a load task with it and sets the Compose
 * content. checkNetwork, save and delete each start a task through TaskLauncher on the activity's
 * scope using the current field values. save and delete need a workspace in selectedFingerprint.
 */
package com.zenveria.app.workspace.fingerprint;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e;

import com.zenveria.app.ThemableActivity;

import kotlin.collections.EmptyList;

import unnamed.ProxyConnector;
import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.CollectAction;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.EditorStateData;
import unnamed.OkHttpFactory;
import unnamed.PreferenceRepository;
import unnamed.SpaceNetworkCheck;
import unnamed.TaskLauncher;
import unnamed.WorkspaceContentLambda;
import unnamed.WorkspaceDeleteTask;
import unnamed.WorkspaceNetwork;
import unnamed.WorkspaceRepository;
import unnamed.WorkspaceSaveTask;
import unnamed.ds;

public final class WorkspaceEditActivity extends ThemableActivity {
    public static final int $stable = 0;
    public static final int STABLE = 0;

    public final MutableState cookiesState;

    public final MutableState errorMessage;

    public final MutableState headersState;

    // True when no workspace id was passed in.
    public boolean isNewWorkspace;

    public final MutableState isLoading;

    public final MutableState isSaving;
    public WorkspaceRepository workspaceRepository;
    public final MutableState proxyState;
    public OkHttpFactory fingerprintStore;
    public ProxyConnector appNavigator;
    /**
     * The workspace being edited; while it is null, save and delete do nothing.
     */
    public final MutableState selectedFingerprint = e.e(null);
    public final MutableState nameInput = e.e("");
    public final MutableState notesInput = e.e("");
    // The network check (checkNetwork): running, and what it found (SpaceNetworkCheck).
    public final MutableState isChecking = e.e(false);
    public final MutableState networkStatus = e.e(null);

    /**
     * Cookie and header lists start as the empty list, proxy and error as null, and the flags as
     * false.
     */
    public WorkspaceEditActivity() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.cookiesState = e.e(emptyList);
        this.headersState = e.e(emptyList);
        this.proxyState = e.e(null);
        this.isSaving = e.e(false);
        this.isLoading = e.e(false);
        this.errorMessage = e.e(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ds component;
        // Dependencies are taken from the component before super.onCreate, so they are already
        // assigned when the base class's onCreate runs.
        component = ComponentAccess.applicationComponent(this).createSelfBinding();
        component.modelLabel = Boolean.FALSE;
        component.viewLabel = this;
        ActivityComponent extension = component.build();
        appThemeStateFlow = extension.createAppTheme();
        AppComponents singletons = (AppComponents) extension.appComponents;
        preferenceRepository = (PreferenceRepository) singletons.printProvider.get();
        workspaceRepository = (WorkspaceRepository) singletons.networkProvider.get();
        appNavigator = singletons.createTabPresenter();
        fingerprintStore = (OkHttpFactory) singletons.cookieProvider.get();
        super.onCreate(savedInstanceState);
        String intent = getIntent().getStringExtra("id");
        // A missing id marks a new workspace; the id, null or not, is still handed to the load
        // task.
        isNewWorkspace = intent == null;
        TaskLauncher.launch(ActivityExtensions.scopeOf(this), null, null, new CollectAction(this, intent, null, (byte) 23), 3);
        WorkspaceContentLambda targetPredicate = new WorkspaceContentLambda(this, (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1827011763, true, targetPredicate));
    }

    /**
     * Checks where the workspace's network (the proxy field as it stands) comes out; the result
     * shows in networkStatus.
     */
    public final void checkNetwork() {
        // networkStatus is reset to null as isChecking is set, then the task parses the current
        // proxy text.
        isChecking.setValue(true);
        networkStatus.setValue(null);
        TaskLauncher.launch(ActivityExtensions.scopeOf(this), null, null,
                new SpaceNetworkCheck(this, WorkspaceNetwork.parse((String) proxyState.getValue())), 3);
    }

    /**
     * Stores the form into the workspace and closes the editor. A blank name is refused: nothing is
     * stored (the editor's save button stays off meanwhile).
     */
    public final void save() {
        EditorStateData workspace = (EditorStateData) selectedFingerprint.getValue();
        String name = ((String) nameInput.getValue()).trim();
        // A second call while isSaving is true returns early; a name of only spaces trims to empty
        // and also returns without saving.
        if (workspace == null || name.isEmpty() || (Boolean) isSaving.getValue()) {
            return;
        }
        isSaving.setValue(true);
        // The saved copy takes the trimmed name, the notes as typed and the proxy text parsed by
        // WorkspaceNetwork.
        TaskLauncher.launch(ActivityExtensions.scopeOf(this), null, null, new WorkspaceSaveTask(this, workspace.copyWith(name, (String) notesInput.getValue(),
                WorkspaceNetwork.parse((String) proxyState.getValue()))), 3);
    }

    /** Deletes the workspace; the current one stays (workspace_delete_in_use). */
    public final void delete() {
        EditorStateData workspace = (EditorStateData) selectedFingerprint.getValue();
        // There is no confirmation or flag here; with no workspace selected the call does nothing.
        if (workspace != null) {
            TaskLauncher.launch(ActivityExtensions.scopeOf(this), null, null, new WorkspaceDeleteTask(this, workspace, (byte) 0), 3);
        }
    }
}
