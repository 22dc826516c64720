package com.zenveria.app.userscript.manager;

import android.os.Bundle;
import android.widget.Toast;

import com.zenveria.app.ThemableActivity;

import unnamed.ActivityComponent;
import unnamed.ActivityComponentBuilder;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.Checks;
import unnamed.CollectAction;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineLauncher;
import unnamed.DocumentPickerLauncher;
import unnamed.DocumentTreeContract;
import unnamed.ErrorReporter;
import unnamed.FlowWrapper;
import unnamed.IdleState;
import unnamed.InstallPhase;
import unnamed.InstallingState;
import unnamed.PreferenceRepository;
import unnamed.ResultCallback;
import unnamed.ScreenContent;
import unnamed.ScreenStateFlow;
import unnamed.StateFlowFactory;
import unnamed.UserAgentSource;
import unnamed.UserScriptStore;
import unnamed.UserScriptsModel;
import unnamed.VaultUiHelpers;

public final class UserScriptsActivity extends ThemableActivity {

    /**
     * Starts idle; startInstall moves it to an installing state and resetOrFinish moves it back.
     */
    public final ScreenStateFlow state =
            StateFlowFactory.create(IdleState.INSTANCE);
    public final DocumentPickerLauncher resultLauncher;
    public UserScriptsModel model;
    public boolean installPending;

    public UserScriptsActivity() {
        super();
        resultLauncher =
                (DocumentPickerLauncher) m(
                        new ResultCallback(this, (byte) 5),
                        new DocumentTreeContract((byte) 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies and the theme are assigned before super.onCreate, so they are already set
        // when the base class's onCreate runs.
        ActivityComponentBuilder builder = VaultUiHelpers.componentOf(this).activityComponentBuilder();
        builder.active = Boolean.FALSE;
        builder.activity = this;
        ActivityComponent component = builder.build();
        appTheme = component.createAppTheme();
        AppComponents components = (AppComponents) component.appComponents;
        preferenceRepository = (PreferenceRepository) components.preferenceRepositoryProvider.get();
        model = new UserScriptsModel(
                (UserScriptStore) components.userScriptStoreProvider.get(),
                new UserScriptsModel(
                        (ErrorReporter) components.errorReporterProvider.get(),
                        (UserAgentSource) components.userAgentSourceProvider.get()
                ),
                components.application
        );
        super.onCreate(savedInstanceState);
        // When opened with an install_url extra, the install starts at once and installPending
        // makes back finish instead of returning to idle.
        String intentUrl = getIntent().getStringExtra("install_url");
        if (intentUrl != null) {
            installPending = true;
            startInstall(intentUrl);
        }
        UserScriptsModel currentModel = getModel();
        CollectAction collect = new CollectAction(currentModel, null, (byte) 22);
        FlowWrapper flow = new FlowWrapper(collect, (byte) 6);
        ScreenContent content = new ScreenContent(this, flow, (byte) 0);
        ComposeActivityHost.setContent(this, new ComposeLambdaWrapper2(-1819240183, true, content));
    }

    /**
     * A non-idle state goes back to idle, unless the activity was opened for an install. An idle
     * state or a pending install finishes the activity.
     */
    public void resetOrFinish() {
        Object current = state.getValue();
        if (!Checks.areEqual(current, IdleState.INSTANCE) && !installPending) {
            state.updateState(null, IdleState.INSTANCE);
            return;
        }
        finish();
    }

    /**
     * Fails instead of returning null when called before onCreate assigns the model.
     */
    public UserScriptsModel getModel() {
        UserScriptsModel current = model;
        if (current == null) {
            Checks.throwUninitialized("model");
            throw null;
        }
        return current;
    }

    public void startInstall(String scriptUrl) {
        // The installing state is set before the job is launched, so progress shows without
        // waiting for the coroutine to run.
        InstallingState installState = new InstallingState(InstallPhase.INSTANCE);
        state.updateState(null, installState);
        CoroutineLauncher.launch(
                ActivityExtensions.lifecycleScope(this),  // coroutine scope
                null,
                null,
                new CollectAction(
                        this, scriptUrl,
                        null, (byte) 21
                ),
                3                                      // bitmask for the optional parameters
        );
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
