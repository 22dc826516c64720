package com.zenveria.app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.Checks;
import unnamed.CoroutineBlock;
import unnamed.Coroutines;
import unnamed.LifecycleScopes;
import unnamed.ObservableState;
import unnamed.SpaceContexts;
import unnamed.WindowStyler;

/**
 * Base activity that applies the space context wrapper and window styling. Subclasses get both by
 * calling super.onCreate.
 */
public abstract class ThemableActivity extends AppCompatActivity {
    public ObservableState appThemeStateFlow;

    public ObservableState useBlackStatusBarStateFlow;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Activities are wrapped the same way as the application, so they also see the
        // space-specific context.
        super.attachBaseContext(SpaceContexts.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyler.apply(this);
        // The window is styled before the theme job starts.
        Coroutines.launch(LifecycleScopes.of(this), null, null, new CoroutineBlock(this, null, (byte) 17), 3);
    }

    /**
     * Throws until the field is assigned. Both getters must not be used before that.
     */
    public final ObservableState getAppThemeStateFlow() {
        ObservableState state = this.appThemeStateFlow;
        if (state == null) {
            Checks.throwUninitialized("appThemeStateFlow");
            throw null;
        }
        return state;
    }

    public final ObservableState getUseBlackStatusBarStateFlow() {
        ObservableState state = this.useBlackStatusBarStateFlow;
        if (state == null) {
            Checks.throwUninitialized("useBlackStatusBarStateFlow");
            throw null;
        }
        return state;
    }
}
