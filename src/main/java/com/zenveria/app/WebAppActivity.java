package com.zenveria.app;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zenveria.app.browser.BrowserActivity;

import unnamed.Intrinsics;

/**
 * Web アプリ（PWA）用の Activity。
 * intent の名前とテーマカラーを Task に設定する。
 */
public final class WebAppActivity extends BrowserActivity {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TaskDescription sets the app label and theme color in the Overview screen (recent tasks),
        // making the PWA task identifiable.
        String pwaName = getIntent().getStringExtra("com.zenveria.app.webapp.NAME");
        // A default of 0 means the intent supplied no theme color.
        int pwaColor = getIntent().getIntExtra("com.zenveria.app.webapp.THEME_COLOR", 0);
        if (pwaName != null) {
            // TaskDescription.Builder exists from API 33. The primary color is set only when
            // nonzero, so an intent without a color keeps the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                var builder = new ActivityManager.TaskDescription.Builder().setLabel(pwaName);
                if (pwaColor != 0) builder.setPrimaryColor(pwaColor);
                setTaskDescription(builder.build());
            } else {
                setTaskDescription(new ActivityManager.TaskDescription(pwaName, null, pwaColor));
            }
        }
    }

    /**
     * Passes on only intents whose data URI differs from the current intent's.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // Intrinsics.areEqual treats two null URIs as equal. A repeated intent for the same URI is
        // dropped entirely, extras included.
        if (!Intrinsics.areEqual(intent.getData(), getIntent().getData())) {
            super.onNewIntent(intent);
        }
    }
}
