package com.zenveria.app.recovery;

import android.os.Bundle;

import com.zenveria.app.ThemableActivity;

import unnamed.ActivityComponent;
import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.PreferenceRepository;
import unnamed.ds;

/**
 * The recovery screen, opened from the vault (VaultActions 0) when an earlier recovery backup is
 * found. Its content (RecoveryScreenContent with RecoveryAction, RestoreKey and
 * PasswordActionsLambda case 1) is not joined yet: this is the activity with its graph and theme.
 */
public final class RecoveryActivity extends ThemableActivity {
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
}
