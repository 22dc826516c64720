/*
 * An activity for offline pages. It builds an activity component and takes a preference
 * repository, an archive cache and a page loader from the application component. It then starts a
 * reload coroutine in the activity's scope and sets the Compose content. Screens reach the cache,
 * the theme flow and the snackbar host through the getters, and open links through openInBrowser.
 */
package com.zenveria.app.offline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.material3.SnackbarHostState;

import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.ThemableActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.ArchiveCache;
import unnamed.Checks;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.OfflinePagesContent;
import unnamed.OfflinePagesReloadTask;
import unnamed.PageLoader;
import unnamed.PreferenceRepository;
import unnamed.ds;

public final class OfflinePagesActivity extends ThemableActivity {
    public static final int $stable = 0;
    public static final int FLAGS = 0;
    public static final int DEFAULT_FILTER = 0;
    public ArchiveCache repository;
    public PageLoader cacheStore;
    // The snackbar host both screens show (OfflinePagesScreens).
    private final SnackbarHostState snackbarHostState = new SnackbarHostState();

    @Override // com.zenveria.app.ThemableActivity
    public final void onCreate(Bundle bundle) {
        // Labels are set on the builder before build() creates the activity component. The theme
        // flow and preference repository are assigned before super.onCreate, so they already hold
        // values when the base class's onCreate runs.
        ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
        builder.modelLabel = Boolean.FALSE;
        builder.viewLabel = this;
        ActivityComponent component = builder.build();
        this.appThemeStateFlow = component.createAppTheme();
        AppComponents app = (AppComponents) component.appComponents;
        this.preferenceRepository = (PreferenceRepository) app.printProvider.get();
        this.repository = (ArchiveCache) app.notificationProvider.get();
        this.cacheStore = (PageLoader) app.rssProvider.get();
        super.onCreate(bundle);
        // The reload coroutine is launched in the activity's scope before the content is set.
        BuildersKt.launch(ActivityExtensions.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OfflinePagesReloadTask(this, null));
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(302186695, true, new OfflinePagesContent(this, (byte) 0)));
    }

    public final ArchiveCache getRepository() {
        ArchiveCache archiveCache = this.repository;
        if (archiveCache != null) {
            return archiveCache;
        }
        Checks.throwUninitialized("repository");
        throw null;
    }

    public final StateFlow getSettings() {
        // Returns the theme state flow that onCreate assigned.
        return getAppThemeStateFlow();
    }

    public final SnackbarHostState getSnackbarHostState() {
        return snackbarHostState;
    }

    public final void openInBrowser(String str) {
        // Targets DefaultBrowserActivity explicitly, with a VIEW action and the parsed string as
        // the data URI; 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        startActivity(new Intent(this, DefaultBrowserActivity.class).setAction("android.intent.action.VIEW").setData(Uri.parse(str)).addFlags(268435456));
    }
}
