package com.zenveria.app.recovery;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e;

import com.zenveria.app.ThemableActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineLauncher;
import unnamed.PreferenceRepository;
import unnamed.RecoveryScreenContent;
import unnamed.RecoveryScreenParts;
import unnamed.RecoveryState;
import unnamed.RecoveryTaskCoroutine;
import unnamed.RestoreKey;
import unnamed.ds;
import unnamed.i43;
import unnamed.p53;

/**
 * The recovery screen, opened from the vault (VaultActions 0) when an earlier recovery backup is
 * found: its content is the first commit's RecoveryScreenContent (4: the theme over 7, the
 * scaffold with the status and restore cards and what selectedFolder puts over them). FLAG_SECURE.
 */
public final class RecoveryActivity extends ThemableActivity {
    /** Compose's stability flags of the class, read (and unused) by the screen's lambdas. */
    public static final int DEFAULT_PAGE = 8;

    /** The screen's RecoveryState (null: only the cards). */
    public final MutableState<Object> selectedFolder = e.e(null);
    /** The restore dialog's error under its password field. */
    public final MutableState<Object> confirmPassword = e.e(null);
    /** Whether recovery is on (a recovery key is stored): the status card's state. */
    public final MutableState<Object> isRestoringState = e.e(false);
    /** prefs "recovery" last_backup (0: never). */
    public final MutableState<Object> lastBackupTime = e.e(0L);
    /** A restore or a recovery task is running. */
    public final MutableState<Object> restoring = e.e(false);
    /** The error shown under the cards. */
    public final MutableState<Object> errorMessage = e.e(null);
    /** The password form's error under the current password. */
    public final MutableState<Object> currentPasswordSupportText = e.e(null);
    /** Picks the backup folder; the picked tree becomes the restore's prompt (RestoreKey). */
    public final ActivityResultLauncher<Uri> folderPicker = registerForActivityResult(
            new ActivityResultContracts.OpenDocumentTree(),
            tree -> {
                if (tree != null) {
                    setSelectedFolder(new RestoreKey(tree.toString()));
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
        builder.modelLabel = Boolean.FALSE;
        builder.viewLabel = this;
        ActivityComponent component = builder.build();
        appThemeStateFlow = component.createAppTheme();
        preferenceRepository = (PreferenceRepository) ((AppComponents) component.appComponents).printProvider.get();
        super.onCreate(savedInstanceState);
        // FLAG_SECURE
        getWindow().addFlags(8192);
        refreshState();
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1838118006, true, new RecoveryScreenContent(this, (byte) 4)));
    }

    public void setSelectedFolder(RecoveryState state) {
        selectedFolder.setValue(state);
    }

    public void setConfirmPassword(Object confirm) {
        confirmPassword.setValue(confirm);
    }

    public void openDocumentPicker() {
        folderPicker.launch(null);
    }

    /** Restore card's button: the backup folder through the tree picker. */
    public void pickBackupDocument() {
        openDocumentPicker();
    }

    public StateFlow themeMode() {
        return getAppThemeStateFlow();
    }

    /** Back leaves the screen. */
    public Function0 backCallback() {
        return () -> {
            finish();
            return Unit.INSTANCE;
        };
    }

    public boolean isRestoring() {
        return (Boolean) restoring.getValue();
    }

    public void setRestoring(boolean value) {
        restoring.setValue(value);
    }

    public void setLoading(boolean value) {
        setRestoring(value);
    }

    public void setErrorMessage(String message) {
        errorMessage.setValue(message);
    }

    public void setPasswordError(String message) {
        currentPasswordSupportText.setValue(message);
    }

    /** The password form comes back (a wrong current password). */
    public void restoreForm(RecoveryState form) {
        setSelectedFolder(form);
    }

    public void showResult(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Reads whether recovery is on and the last backup's time again. */
    public void refreshState() {
        SharedPreferences prefs = getSharedPreferences("recovery", 0);
        isRestoringState.setValue(prefs.contains("master_wrapped"));
        lastBackupTime.setValue(prefs.getLong("last_backup", 0L));
    }

    /** Runs a recovery task (a suspend function returning its message) on the screen's scope; the dialog that started it closes. */
    public void launchTask(Function1 task) {
        setSelectedFolder(null);
        setLoading(true);
        CoroutineLauncher.launch(ActivityExtensions.lifecycleScope(this), null, null, new RecoveryTaskCoroutine(this, task, null), 3);
    }

    public void ScreenScaffold(int changed, Composer composer) {
        RecoveryScreenParts.scaffold(this, p53.unwrap(composer), 0);
    }

    /** The earlier-backup notice (UnlockedState). */
    public void ContentScreen(int changed, Composer composer) {
        RecoveryScreenParts.earlierBackup(this, p53.unwrap(composer), 0);
    }

    public void PasswordForm(int changed, i43 onSubmit, Composer composer, boolean hasPassword) {
        RecoveryScreenParts.passwordForm(this, onSubmit, hasPassword, p53.unwrap(composer), 0);
    }

    public void ConfirmDialog(Function1 onConfirm, Composer composer, int changed) {
        RecoveryScreenParts.restoreDialog(this, onConfirm, p53.unwrap(composer), 0);
    }

    public void PasswordField(String value, String label, String supportingText, Function1 onChange, Composer composer, int changed) {
        RecoveryScreenParts.passwordField(value, label, supportingText, onChange, p53.unwrap(composer), 0);
    }
}
