/*
 * Abstract base activity that wraps its context through CurrentWorkspaceId before attachment,
 * turns on edge-to-edge display in onCreate, and then starts a coroutine in the lifecycle scope.
 * It keeps two StateFlow fields and a PreferenceRepository as public fields with no initial value.
 * Each accessor rejects a null field, so these fields must be assigned before their accessors run.
 */
package com.zenveria.app;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.Checks;
import unnamed.CoroutineBlock;
import unnamed.CurrentWorkspaceId;
import unnamed.PreferenceRepository;

public abstract class ThemableActivity extends AppCompatActivity {
    public StateFlow appThemeStateFlow;

    public StateFlow useBlackStatusBarStateFlow;

    // Set by subclasses before super.onCreate, like appThemeStateFlow.
    public PreferenceRepository preferenceRepository;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context becomes the activity's base context, so later resource and service
        // lookups go through it.
        super.attachBaseContext(CurrentWorkspaceId.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Because it is launched in the lifecycle scope, the coroutine is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(this, null, (byte) 17));
    }

    public final StateFlow getAppThemeStateFlow() {
        StateFlow state = this.appThemeStateFlow;
        if (state == null) {
            Checks.throwUninitialized("appThemeStateFlow");
            // If the check call returns, throwing null raises a NullPointerException, so this
            // getter never returns null.
            throw null;
        }
        return state;
    }

    public final StateFlow getUseBlackStatusBarStateFlow() {
        StateFlow state = this.useBlackStatusBarStateFlow;
        if (state == null) {
            Checks.throwUninitialized("useBlackStatusBarStateFlow");
            throw null;
        }
        return state;
    }

    public final PreferenceRepository getPreferenceRepository() {
        PreferenceRepository repository = this.preferenceRepository;
        if (repository == null) {
            Checks.throwUninitialized("preferenceRepository");
            throw null;
        }
        return repository;
    }
}
