package com.zenveria.app.vault;

import android.os.Bundle;

import androidx.compose.runtime.e;

import com.zenveria.app.ThemableActivity;
import com.zenveria.app.global.R;

import java.util.Objects;

import unnamed.ActivityComponent;
import unnamed.ActivityComponentBuilder;
import unnamed.ActivityExtensions;
import unnamed.AppBridge;
import unnamed.AppComponents;
import unnamed.Checks;
import unnamed.CipherService;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineLauncher;
import unnamed.DocumentPickerLauncher;
import unnamed.DocumentTreeContract;
import unnamed.FileStorage;
import unnamed.MutableState2;
import unnamed.PreferenceRepository;
import unnamed.ProfileRepository;
import unnamed.ValueState;
import unnamed.VaultActions;
import unnamed.VaultMode;
import unnamed.VaultResetJob;
import unnamed.VaultResultCallback;
import unnamed.VaultScreenLambda;
import unnamed.VaultToolbar;
import unnamed.VaultUiHelpers;
import unnamed.VaultUnlockState;
import unnamed.WorkspaceRepository;

/**
 * Holds the vault's lock mode as observable state. onStart recomputes it and onStop locks the
 * vault again.
 */
public final class VaultActivity extends ThemableActivity {
    public final MutableState2 lockState =
            e.e(VaultMode.LOCKED);
    public final MutableState2 isUnlocking;
    public final MutableState2 isLoading;
    public final MutableState2 resumeCount;
    public int pendingRequest;
    public final DocumentPickerLauncher pinSetupLauncher;
    public final DocumentPickerLauncher pinEntryLauncher;
    public ProfileRepository repository;
    public AppBridge vaultStore;
    public VaultToolbar toolbar;
    public WorkspaceRepository sessionManager;
    /**
     * When true, the next onStop leaves the vault open. onStart clears it, so it covers one stop
     * only.
     */
    public boolean skipLock;

    public VaultActivity() {
        super();
        isUnlocking = e.e(false);
        isLoading = e.e(false);
        resumeCount = e.e(0);
        pinSetupLauncher = (DocumentPickerLauncher) m(
                new VaultResultCallback(this, (byte) 0),
                new DocumentTreeContract((byte) 4)
        );
        pinEntryLauncher = (DocumentPickerLauncher) m(
                new VaultResultCallback(this, (byte) 1),
                new DocumentTreeContract((byte) 9));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies and the theme are set before super.onCreate, so they are in place when the
        // base class's onCreate runs.
        ActivityComponentBuilder builder = VaultUiHelpers.componentOf(this).activityComponentBuilder();
        builder.active = Boolean.FALSE;
        builder.activity = this;
        ActivityComponent component = builder.build();
        appTheme = component.createAppTheme();
        AppComponents components = (AppComponents) component.appComponents;
        preferenceRepository = (PreferenceRepository) components.preferenceRepositoryProvider.get();
        repository = (ProfileRepository) components.profileRepositoryProvider.get();
        vaultStore = new AppBridge(
                components.appContext,
                (FileStorage) components.fileStorageProvider.get(),
                (CipherService) components.cipherServiceProvider.get()
        );
        sessionManager = (WorkspaceRepository) components.workspaceRepositoryProvider.get();
        super.onCreate(savedInstanceState);
        // FLAG_SECURE
        getWindow().addFlags(8192);
        String subtitle = Objects.requireNonNull(getString(R.string.vault_title));
        VaultActions actions = new VaultActions(this, (byte) 4);
        toolbar = new VaultToolbar(
                this,
                subtitle,
                actions
        );
        CoroutineLauncher.launch(ActivityExtensions.lifecycleScope(this),
                null,
                null,
                new VaultResetJob(this, null, (byte) 1),
                3
        );
        VaultScreenLambda screen = new VaultScreenLambda(this, (byte) 0);
        ComposeActivityHost.setContent(this, new ComposeLambdaWrapper2(1272519118, true, screen));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on every start, so a skip requested for one trip away does not carry over to the
        // next.
        skipLock = false;
        CoroutineLauncher.launch(
                ActivityExtensions.lifecycleScope(this),  // coroutine scope
                null,
                null,
                new VaultResetJob(this, null, (byte) 1),
                3                                           // bitmask for the optional parameters
        );
        // Bumped on every start, including the first (0 to 1), so anything reading this state sees
        // each return to the screen.
        setResumeCount(getResumeCount() + 1);
        // With no PIN yet the screen goes to setup. Otherwise the vault stays open only if nothing
        // locked it while the activity was stopped.
        boolean pinExists = VaultUnlockState.isPinSet(this);
        VaultMode newState;
        if (!pinExists) {
            newState = VaultMode.SET_PIN;
        } else {
            boolean isOpen = VaultUnlockState.isOpen;
            newState = isOpen ? VaultMode.OPEN : VaultMode.LOCKED;
        }
        setLockState(newState);
    }

    // Vault is re-locked when the Activity moves to background, unless skipLock is set.
    @Override
    public void onStop() {
        super.onStop();
        // A configuration change such as rotation stops and recreates the activity. Not locking
        // then keeps the vault open across it.
        if (!skipLock && !isChangingConfigurations()) {
            VaultUnlockState.lock();
        }
    }

    public int getResumeCount() {
        return ((Number) ((ValueState) resumeCount).getValue()).intValue();
    }

    public ProfileRepository getRepository() {
        ProfileRepository current = repository;
        if (current == null) {
            Checks.throwUninitialized("repository");
            throw null;
        }
        return current;
    }

    /**
     * Boxed because the state holds an Object.
     */
    public void setResumeCount(int value) {
        Integer boxed = value;
        ((ValueState) resumeCount).setValue(boxed);
    }

    public void setLockState(VaultMode mode) {
        ((ValueState) lockState).setValue(mode);
    }
}
