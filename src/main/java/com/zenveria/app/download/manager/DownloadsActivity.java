/*
 * Shows the downloads screen with Compose and opens finished downloads. onCreate pulls
 * repositories, a database, dispatchers and the app from the component graph, builds a
 * DownloadsModel from them, then starts a coroutine and sets the Compose content. Opening a
 * download first checks that the local file exists, then either starts a coroutine for that file
 * or, while VaultUnlockState reports locked, parks the item in pendingDownload and launches the
 * result contract registered in the constructor.
 */
package com.zenveria.app.download.manager;

import android.app.DownloadManager;
import android.os.Bundle;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.ThemableActivity;

import java.io.File;

import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import unnamed.ActivityCallbackLambda;
import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.Checks;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineDispatchers;
import unnamed.DocumentTreeContract;
import unnamed.DownloadDatabase;
import unnamed.DownloadListItem;
import unnamed.DownloadRepository;
import unnamed.DownloadsContentLambda;
import unnamed.DownloadsModel;
import unnamed.FileSuspendLambda;
import unnamed.PageLoader;
import unnamed.PreferenceRepository;
import unnamed.ProfileRepository;
import unnamed.SuspendTaskContinuation;
import unnamed.VaultUnlockState;
import unnamed.WithContextRunner;
import unnamed.ds;

public final class DownloadsActivity extends ThemableActivity {
    public static final int DEFAULT_TAB = 0;
    public static final long ONE_SECOND;

    /** Izin istenirken bekletilen indirme. */
    public DownloadListItem pendingDownload;

    /**
     * Starts as null until something publishes a value.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(null);
    public DownloadsModel downloadsModel;
    public ProfileRepository settings;
    public PageLoader themeSettings;

    /**
     * Registered in the constructor because AndroidX only allows registering for results before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher permissionLauncher;

    static {
        ONE_SECOND = 1000L;
    }

    public DownloadsActivity() {
        DocumentTreeContract contract = new DocumentTreeContract((byte) 11);
        ActivityCallbackLambda action = new ActivityCallbackLambda(this, (byte) 17);
        this.permissionLauncher = registerForActivityResult(contract, action);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Bagimliliklar bilesen grafiginden elle yerlestirilir.
        ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
        // Both builder fields must be set before build(), which creates the activity graph from
        // them.
        builder.modelLabel = Boolean.FALSE;
        builder.viewLabel = this;
        ActivityComponent activityGraph = builder.build();
        // The theme flow and preference repository are assigned before super.onCreate, so they are
        // already set when the base class onCreate runs.
        appThemeStateFlow = activityGraph.createAppTheme();
        AppComponents appGraph = (AppComponents) activityGraph.appComponents;
        preferenceRepository = (PreferenceRepository) appGraph.printProvider.get();
        DownloadRepository repository = (DownloadRepository) appGraph.tabProvider.get();
        DownloadDatabase database = (DownloadDatabase) appGraph.fileProvider.get();
        BrowserApp app = (BrowserApp) appGraph.appContext.get();
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) appGraph.scopeProvider.get();
        // Every model dependency comes from the graph except the DownloadManager, which is looked
        // up as a system service of the app.
        downloadsModel = new DownloadsModel(repository, database, manager, app, dispatchers);
        settings = (ProfileRepository) appGraph.cacheProvider.get();
        themeSettings = (PageLoader) appGraph.rssProvider.get();
        super.onCreate(savedInstanceState);
        WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null, new SuspendTaskContinuation(this, null, (byte) 20), 3);
        DownloadsContentLambda content = new DownloadsContentLambda(this, (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1046417413, true, content));
    }

    /**
     * Returns the model built in onCreate; called earlier, it reports the uninitialized property
     * instead of returning null.
     */
    public final DownloadsModel getDownloadsModel() {
        DownloadsModel downloadsModel = this.downloadsModel;
        if (downloadsModel != null) {
            return downloadsModel;
        }
        Checks.throwUninitialized("downloadsModel");
        throw null;
    }

    public final void openDownloadedFile(DownloadListItem download) {
        File file = new File(StringsKt.removePrefix(download.info.localUri, "file://"));
        // isFile is false both for a missing path and for a directory, so neither is opened.
        if (!file.isFile()) {
            // Yerel dosya yoksa yapilacak bir sey yok.
        } else if (!VaultUnlockState.isUnlocked(this)) {
            // Recorded before the launch so the item is still held after the result returns;
            // nothing in this activity clears it.
            this.pendingDownload = download;
            this.permissionLauncher.launch(Unit.INSTANCE);
        } else {
            // Runs on a coroutine in the activity's scope instead of directly in this method.
            BuildersKt.launch(ActivityExtensions.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileSuspendLambda(file, this, download, null, (byte) 2));
        }
    }
}
