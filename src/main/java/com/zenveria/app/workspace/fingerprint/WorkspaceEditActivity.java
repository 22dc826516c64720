package com.zenveria.app.workspace.fingerprint;

import android.os.Bundle;

import androidx.compose.runtime.e;

import com.zenveria.app.ThemableActivity;

import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.BuildersKt;
import unnamed.CollectAction;
import unnamed.ComponentLookup;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.DispatchHelper;
import unnamed.EmptyLists;
import unnamed.MutableState2;
import unnamed.OkHttpFactory;
import unnamed.PreferenceRepository;
import unnamed.ProxyConnector;
import unnamed.WorkspaceContentLambda;
import unnamed.WorkspaceRepository;

/**
 * Edits a workspace, or creates one when no id extra is supplied. The Compose-backed fields below
 * hold the form state.
 */
public final class WorkspaceEditActivity extends ThemableActivity {
    public static final int $stable = 0;

    public final MutableState2 cookiesState;

    public final MutableState2 errorMessage;

    public final MutableState2 headersState;

    // True when no workspace id was passed in.
    public boolean isNew;

    public final MutableState2 isLoading;

    public final MutableState2 isSaving;
    public WorkspaceRepository repository;
    public final MutableState2 proxyState;
    public OkHttpFactory fingerprintStore;
    public ProxyConnector appNavigator;
    public final MutableState2 selectedFingerprint = e.e(null);
    public final MutableState2 nameInput = e.e("");
    public final MutableState2 notesInput = e.e("");

    /**
     * Initial state: no cookies or headers, no proxy, not saving or loading, and no error.
     */
    public WorkspaceEditActivity() {
        EmptyLists emptyList = EmptyLists.INSTANCE;
        this.cookiesState = e.e(emptyList);
        this.headersState = e.e(emptyList);
        this.proxyState = e.e(null);
        this.isSaving = e.e(false);
        this.isLoading = e.e(false);
        this.errorMessage = e.e(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityComponent component;
        component = ComponentLookup.fromContext(this).activityComponentBuilder();
        // All injected fields are assigned before ThemableActivity's onCreate runs.
        component.enabled = Boolean.FALSE;
        component.host = this;
        DispatchHelper extension = component.getDispatcher();
        appTheme = extension.createAppTheme();
        AppComponents singletons = (AppComponents) extension.tertiary;
        preferenceRepository = (PreferenceRepository) singletons.printProvider.get();
        repository = (WorkspaceRepository) singletons.networkProvider.get();
        appNavigator = singletons.createTabPresenter();
        fingerprintStore = (OkHttpFactory) singletons.cookieProvider.get();
        super.onCreate(savedInstanceState);
        // A missing "id" extra means a new workspace. The id, possibly null, is still passed to
        // the loading coroutine.
        String intent = getIntent().getStringExtra("id");
        isNew = intent == null;
        BuildersKt.launch(ActivityExtensions.lifecycleScope(this), null, null, new CollectAction(this, intent, null, (byte) 23), 3);
        WorkspaceContentLambda targetPredicate = new WorkspaceContentLambda(this, (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1827011763, true, targetPredicate));
    }
}
