package com.zenveria.app.offline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.ThemableActivity;

import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.ArchiveCache;
import unnamed.Builders;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.DispatchHelper;
import unnamed.OfflinePagesContent;
import unnamed.PageArchiver;
import unnamed.PreferenceRepository;
import unnamed.RuntimeChecks;
import unnamed.SuspendTask2;
import unnamed.VaultUiHelpers;

/**
 * Screen listing archived pages. Dependencies are pulled from the app component before the base
 * onCreate runs.
 */
public final class OfflinePagesActivity extends ThemableActivity {
    public static final int $stable = 0;
    public ArchiveCache repository;
    public PageArchiver cacheStore;

    @Override // com.zenveria.app.ThemableActivity
    public final void onCreate(Bundle bundle) {
        // Every injected field is assigned before super.onCreate, so the base class already sees
        // them when its own onCreate runs.
        ActivityComponent builder = VaultUiHelpers.components(this).activityComponentBuilder();
        builder.flag = Boolean.FALSE;
        builder.activity = this;
        DispatchHelper component = builder.build();
        this.themeController = component.themeController();
        AppComponents app = (AppComponents) component.appComponents;
        this.preferenceRepository = (PreferenceRepository) app.preferenceRepositoryProvider.get();
        this.repository = (ArchiveCache) app.archiveCacheProvider.get();
        this.cacheStore = (PageArchiver) app.pageArchiverProvider.get();
        super.onCreate(bundle);
        // This coroutine runs in the activity's lifecycle scope and is started before the Compose
        // content is set.
        Builders.launch(ActivityExtensions.lifecycleScope(this), null, null, new SuspendTask2(this, null, (byte) 1), 3);
        ComposeActivityHost.setContent(this, new ComposeLambdaWrapper2(302186695, true, new OfflinePagesContent(this, (byte) 0)));
    }

    /**
     * Throws if called before onCreate has assigned the repository.
     */
    public final ArchiveCache getRepository() {
        ArchiveCache archiveCache = this.repository;
        if (archiveCache != null) {
            return archiveCache;
        }
        RuntimeChecks.throwUninitializedProperty("repository");
        throw null;
    }

    public final void openInBrowser(String str) {
        // Opens the URL in this app's own browser activity via an explicit VIEW intent. 268435456
        // is FLAG_ACTIVITY_NEW_TASK. Uri.parse does not validate, so a malformed string is passed
        // on as is.
        startActivity(new Intent(this, DefaultBrowserActivity.class).setAction("android.intent.action.VIEW").setData(Uri.parse(str)).addFlags(268435456));
    }
}
