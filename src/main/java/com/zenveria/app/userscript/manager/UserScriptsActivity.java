/*
 * Runs the user-script manager screen. onCreate builds a UserScriptsModel from a script store and
 * a script installer, then sets Compose content that lists the store's scripts. An "install_url"
 * intent extra starts an install straight away: the shared state flow switches from IdleState to
 * an InstallingState, and a coroutine is launched in the activity's scope. resetOrFinish either
 * returns that state to idle or closes the activity. getModel throws while the model is null, so
 * it only works once onCreate has run.
 */
package com.zenveria.app.userscript.manager;

import android.os.Bundle;
import android.widget.Toast;

import com.zenveria.app.ThemableActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.Checks;
import unnamed.CollectAction;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.IdleState;
import unnamed.InstallPhase;
import unnamed.InstallingState;
import unnamed.KotlinHelpers;
import unnamed.PreferenceRepository;
import unnamed.ScriptImportCallback;
import unnamed.ScriptInstaller;
import unnamed.StoragePathProvider;
import unnamed.UserAgentProvider;
import unnamed.UserScriptStore;
import unnamed.UserScriptsModel;
import unnamed.UserScriptsScreenContent;
import unnamed.WebViewRepository;
import unnamed.ds;

public final class UserScriptsActivity extends ThemableActivity {

    /** The Compose stability marker the screen's callbacks read (as BrowserActivity.STABILITY). */
    public static final int STABILITY = 0;

    /**
     * Starts as IdleState. startInstall replaces it with an InstallingState, and resetOrFinish
     * puts IdleState back.
     */
    public final MutableStateFlow state =
            StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
    /**
     * Opens the system document picker (OpenDocument) and hands the picked result to a
     * ScriptImportCallback bound to this activity.
     */
    public final ActivityResultLauncher resultLauncher;
    public UserScriptsModel model;
    /**
     * Set only when the activity was started with an install URL. When it is set, resetOrFinish
     * closes the activity instead of going back to idle.
     */
    public boolean installPending;

    public UserScriptsActivity() {
        super();
        // Registered in the constructor because the Activity Result API requires registration
        // before the activity reaches the STARTED state.
        resultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.OpenDocument(),
                        new ScriptImportCallback(this, (byte) 5));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are resolved before super.onCreate, so appThemeStateFlow and
        // preferenceRepository already hold values while the base class's onCreate runs.
        ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
        builder.modelLabel = Boolean.FALSE;
        builder.viewLabel = this;
        ActivityComponent component = builder.build();
        appThemeStateFlow = component.createAppTheme();
        AppComponents components = (AppComponents) component.appComponents;
        preferenceRepository = (PreferenceRepository) components.printProvider.get();
        // The store is built on the WebView repository plus a storage path provider. The installer
        // only receives the user agent provider.
        model = new UserScriptsModel(
                new UserScriptStore((WebViewRepository) components.pushProvider.get(), new StoragePathProvider(components.application, (byte) 3)),
                new ScriptInstaller(
                        (UserAgentProvider) components.mediaSession.get()
                ),
                components.application
        );
        super.onCreate(savedInstanceState);
        String intentUrl = getIntent().getStringExtra("install_url");
        // An intent carrying install_url starts the install immediately and turns this activity
        // into a one-shot install flow.
        if (intentUrl != null) {
            installPending = true;
            startInstall(intentUrl);
        }
        UserScriptsModel currentModel = getModel();
        // The script list is taken from the store once, when the activity is created.
        UserScriptsScreenContent content = new UserScriptsScreenContent(this, currentModel.scriptStore.getScripts(), (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1819240183, true, content));
    }

    public void resetOrFinish() {
        Object current = state.getValue();
        // Example: with InstallingState and installPending false, the state is set to IdleState
        // and the method returns. With IdleState, or with any state while installPending is true,
        // finish is called.
        if (!Checks.areEqual(current, IdleState.INSTANCE) && !installPending) {
            state.setValue(IdleState.INSTANCE);
            return;
        }
        finish();
    }

    /**
     * Returns the model assigned in onCreate. While it is still null,
     * Checks.throwUninitialized("model") is called instead.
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
        // The state is set to installing before the coroutine is launched, so the installing phase
        // is already visible while the CollectAction for this URL runs.
        InstallingState installState = new InstallingState(InstallPhase.INSTANCE);
        state.setValue(installState);
        KotlinHelpers.launch(
                ActivityExtensions.scopeOf(this),  // coroutine scope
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
