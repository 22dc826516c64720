/*
 * Runs the vault screen, a PIN-guarded store of files, with the window marked secure. onCreate
 * wires the profile repository, an AppBridge store and a workspace repository, then builds the
 * toolbar and Compose content and launches a VaultResetJob. Each onStart launches that job again,
 * increments resumeCount and picks SET_PIN, OPEN or LOCKED from VaultUnlockState. onStop locks the
 * vault unless skipLock is set or the stop comes from a configuration change. Adding and moving
 * files out run on a plain "vault" thread, while opening, wiping and recovery set-up run as
 * coroutines.
 */
package com.zenveria.app.vault;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e;

import com.zenveria.app.ThemableActivity;
import com.zenveria.app.global.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.ActivityComponent;
import unnamed.ComponentAccess;
import unnamed.ds;
import unnamed.ActivityExtensions;
import unnamed.AppBridge;
import unnamed.AppComponents;
import unnamed.Checks;
import unnamed.EncryptedFileStore;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineLauncher;
import unnamed.DocumentTreeContract;
import unnamed.PreferenceRepository;
import unnamed.ProfileRepository;
import unnamed.VaultActions;
import unnamed.VaultMode;
import unnamed.VaultOpenTask;
import unnamed.VaultResetJob;
import unnamed.VaultRecoverySetUp;
import unnamed.VaultResultCallback;
import unnamed.VaultScreenLambda;
import unnamed.VaultToolbar;
import unnamed.VaultUnlockState;
import unnamed.WorkspaceRepository;

public final class VaultActivity extends ThemableActivity {
    /**
     * Starts as LOCKED. onStart then replaces it with the mode that fits the PIN and unlock
     * status.
     */
    public final MutableState<Object> lockState =
            e.e(VaultMode.LOCKED);
    public final MutableState<Object> isUnlocking;
    public final MutableState<Object> isLoading;
    /**
     * Increased by one on every onStart. For example, after the first start and one return from
     * the background it holds 2.
     */
    public final MutableState<Object> resumeCount;
    public int pendingRequest;
    public final ActivityResultLauncher pinSetupLauncher;
    public final ActivityResultLauncher pinEntryLauncher;
    public ProfileRepository repository;
    public AppBridge vaultStore;
    public VaultToolbar toolbar;
    public static final int $stable = 8;
    public static final int NO_FLAGS = 0;
    public WorkspaceRepository sessionManager;
    /**
     * Set by addFiles just before the picker covers the activity, and cleared in onStart. This
     * lets the stop caused by the picker pass without locking the vault.
     */
    public boolean skipLock;

    public VaultActivity() {
        super();
        isUnlocking = e.e(false);
        isLoading = e.e(false);
        resumeCount = e.e(0);
        // Both launchers are registered in the constructor, as the Activity Result API requires
        // this before the STARTED state.
        pinSetupLauncher = registerForActivityResult(
                new DocumentTreeContract((byte) 4),
                new VaultResultCallback(this, (byte) 0)
        );
        pinEntryLauncher = registerForActivityResult(
                new DocumentTreeContract((byte) 9),
                new VaultResultCallback(this, (byte) 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are resolved before super.onCreate, so the theme flow and preference
        // repository already hold values during the base class's onCreate.
        ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
        builder.modelLabel = Boolean.FALSE;
        builder.viewLabel = this;
        ActivityComponent component = builder.build();
        appThemeStateFlow = component.createAppTheme();
        AppComponents components = (AppComponents) component.appComponents;
        preferenceRepository = (PreferenceRepository) components.printProvider.get();
        repository = (ProfileRepository) components.cacheProvider.get();
        // The store combines the app context, the profile repository and a store created by that
        // repository. cacheProvider.get() is called once for each of the last two.
        vaultStore = new AppBridge(
                components.appContext,
                (ProfileRepository) components.cacheProvider.get(),
                ((ProfileRepository) components.cacheProvider.get()).createStore()
        );
        sessionManager = (WorkspaceRepository) components.networkProvider.get();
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
        // The same VaultResetJob case 1 is launched again in every onStart.
        CoroutineLauncher.launch(ActivityExtensions.lifecycleScope(this),
                null,
                null,
                new VaultResetJob(this, null, (byte) 1),
                3
        );
        VaultScreenLambda screen = new VaultScreenLambda(this, (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(1272519118, true, screen));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back in the foreground, so the next stop locks the vault again unless addFiles sets the
        // flag anew.
        skipLock = false;
        CoroutineLauncher.launch(
                ActivityExtensions.lifecycleScope(this),  // coroutine scope
                null,
                null,
                new VaultResetJob(this, null, (byte) 1),
                3                                           // bitmask for the optional parameters
        );
        setResumeCount(getResumeCount() + 1);
        // If no PIN exists, the mode is SET_PIN. With a PIN, the static
        // VaultUnlockState.isUnlocked decides. Example: returning from the picker shows OPEN
        // because onStop skipped lock, while returning after an ordinary stop shows LOCKED.
        boolean pinExists = VaultUnlockState.isPinSet(this);
        VaultMode newState;
        if (!pinExists) {
            newState = VaultMode.SET_PIN;
        } else {
            boolean isOpen = VaultUnlockState.isUnlocked;
            newState = isOpen ? VaultMode.OPEN : VaultMode.LOCKED;
        }
        setLockState(newState);
    }

    // Vault is re-locked when the Activity moves to background, unless skipLock is set.
    @Override
    public void onStop() {
        super.onStop();
        // isChangingConfigurations keeps a rotation or similar recreation from locking the vault.
        if (!skipLock && !isChangingConfigurations()) {
            VaultUnlockState.lock();
        }
    }

    public int getResumeCount() {
        // The state holds a boxed Integer, so it is read through Number.
        return ((Number) ((MutableState) resumeCount).getValue()).intValue();
    }

    /**
     * Returns the repository set in onCreate. While it is null,
     * Checks.throwUninitialized("repository") is called instead.
     */
    public ProfileRepository getRepository() {
        ProfileRepository current = repository;
        if (current == null) {
            Checks.throwUninitialized("repository");
            throw null;
        }
        return current;
    }

    public void setResumeCount(int value) {
        // Stored as an Integer so getResumeCount's Number cast matches what is written.
        Integer boxed = value;
        ((MutableState) resumeCount).setValue(boxed);
    }

    public void setLockState(VaultMode mode) {
        ((MutableState) lockState).setValue(mode);
    }

    public final StateFlow getThemeSettings() {
        return getAppThemeStateFlow();
    }

    /** Opens the document picker; VaultResultCallback 0 brings the picked files in. */
    public void addFiles() {
        // The picker covers the vault; its stop must not lock it.
        skipLock = true;
        pinSetupLauncher.launch(new String[] {"*/*"});
    }

    /** Each picked document is encrypted into the vault and its source deleted, in the background. */
    public void addPicked(List<Uri> uris) {
        // A null or empty list means there is nothing to add, so the loading flag is not raised.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        // Raised on the calling thread and lowered on the worker after the last URI, so the flag
        // spans the whole batch.
        isLoading.setValue(true);
        runInBackground(() -> {
            // Each URI is added on its own. A failure is logged and the loop continues, so one
            // unreadable document does not stop the rest.
            for (Uri uri : uris) {
                try {
                    getRepository().add(uri);
                } catch (Exception e) {
                    Log.w("VaultActivity", "Cannot add " + uri, e);
                }
            }
            isLoading.setValue(false);
        });
    }

    /** Shows the file in a viewer that keeps it secure (VaultOpenTask, ActionCoroutine case 17). */
    public void open(VaultItem item) {
        // Runs in the activity scope with an empty context and the default start.
        BuildersKt.launch(ActivityExtensions.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VaultOpenTask(this, item));
    }

    /** Writes the plain file back to the shared Downloads, then takes it out of the vault. */
    public void moveOut(VaultItem item) {
        runInBackground(() -> {
            // Declared outside the try so the finally block can remove the file whether or not the
            // steps succeed.
            File plain = null;
            try {
                // Steps run in this order: decrypt into a cache temp file, hand it to exportFile
                // with the item's MIME type and name, then move the item. If decrypting or
                // exporting throws, move is skipped.
                plain = File.createTempFile("vault_move", ".tmp", getCacheDir());
                Files.write(plain.toPath(), getRepository().decrypt(item));
                getRepository().exportFile(plain, item.getMimeType(), item.getName());
                getRepository().move(item);
            } catch (Exception e) {
                // The toast is posted with runOnUiThread because this code runs on the worker
                // thread.
                runOnUiThread(() -> Toast.makeText(this, R.string.vault_move_failed, Toast.LENGTH_SHORT).show());
            } finally {
                // Removal of the decrypted temp copy is attempted on both the success and the
                // failure path.
                if (plain != null) {
                    plain.delete();
                }
            }
        });
    }

    /** Wipes the vault and its PIN (VaultResetJob 0). */
    public void clearAll() {
        CoroutineLauncher.launch(ActivityExtensions.lifecycleScope(this), null, null, new VaultResetJob(this, null, (byte) 0), 3);
    }

    /** Sets the vault up with the recovery password: the recovery backup, then the vault opens (VaultRecoverySetUp). */
    public void setUpWithRecoveryPassword(char[] password) {
        // The loading flag is raised on the calling thread before the recovery set-up coroutine is
        // launched.
        isLoading.setValue(true);
        CoroutineLauncher.launch(ActivityExtensions.lifecycleScope(this), null, null, new VaultRecoverySetUp(this, password), 3);
    }

    private void runInBackground(Runnable work) {
        // Each call starts a new, unpooled thread named "vault" that is not tied to the activity
        // lifecycle.
        new Thread(work, "vault").start();
    }
}
