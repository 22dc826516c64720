package com.zenveria.app.recovery;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e;

import com.zenveria.app.ThemableActivity;

import unnamed.ActivityComponent;
import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.PreferenceRepository;
import unnamed.RecoveryState;
import unnamed.RestoreKey;
import unnamed.ds;

/**
 * The recovery screen, opened from the vault (VaultActions 0) when an earlier recovery backup is
 * found. Its content (RecoveryScreenContent with PasswordActionsLambda case 1) is not joined yet:
 * this is the activity with its graph, theme and the state RecoveryAction changes.
 */
public final class RecoveryActivity extends ThemableActivity {
    /** Compose's stability flags of the class, read (and unused) by the screen's lambdas. */
    public static final int DEFAULT_PAGE = 8;

    /** The screen's RecoveryState (null: only the cards). */
    public final MutableState<Object> selectedFolder = e.e(null);
    public final MutableState<Object> confirmPassword = e.e(null);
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
}
