package com.zenveria.app.download.manager;

import android.app.DownloadManager;
import android.os.Bundle;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.ThemableActivity;

import java.io.File;

import unnamed.ActivityCallbackLambda;
import unnamed.ActivityExtensions;
import unnamed.ActivityGraph;
import unnamed.ActivityGraphBuilder;
import unnamed.AppGraph;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineDispatchers;
import unnamed.DocumentPickerLauncher;
import unnamed.DocumentTreeContract;
import unnamed.DownloadDatabase;
import unnamed.DownloadEntry;
import unnamed.DownloadRepository;
import unnamed.DownloadsContentLambda;
import unnamed.DownloadsModel;
import unnamed.DurationFactory;
import unnamed.DurationUnits;
import unnamed.FileSuspendLambda;
import unnamed.GraphAccess;
import unnamed.PageArchiver;
import unnamed.ProfileRepository;
import unnamed.ScriptTemplates;
import unnamed.StateHolders;
import unnamed.SuspendTaskContinuation;
import unnamed.ThemePreferences;
import unnamed.VaultUnlockState;
import unnamed.ku3;
import unnamed.q28;
import unnamed.s17;
import unnamed.xb0;

/**
 * Dependencies are assigned by hand in onCreate, so the model and settings fields stay null until
 * onCreate has run.
 */
public final class DownloadsActivity extends ThemableActivity {
    public static final int DEFAULT_TAB = 0;
    public static final long ONE_SECOND;

    /** Izin istenirken bekletilen indirme. */
    public DownloadEntry pendingDownload;

    public final s17 uiState = StateHolders.create(null);
    public DownloadsModel downloadsModel;
    public ProfileRepository settings;
    public PageArchiver themeSettings;

    public final DocumentPickerLauncher permissionLauncher;

    static {
        // Built once in the static initializer and shared by every instance.
        ONE_SECOND = DurationFactory.of(1, DurationUnits.SECONDS);
    }

    public DownloadsActivity() {
        DocumentTreeContract contract = new DocumentTreeContract((byte) 11);
        ActivityCallbackLambda action = new ActivityCallbackLambda(this, (byte) 17);
        // The launcher is created in the constructor, so it already exists before onCreate and
        // before any call to openDownloadedFile.
        this.permissionLauncher = (DocumentPickerLauncher) m(action, contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Bagimliliklar bilesen grafiginden elle yerlestirilir.
        ActivityGraphBuilder builder = GraphAccess.entryPoint(this).activityGraphBuilder();
        builder.flag = Boolean.FALSE;
        builder.activity = this;
        ActivityGraph activityGraph = builder.build();
        themeHelper = activityGraph.themeHelper();
        AppGraph appGraph = (AppGraph) activityGraph.appGraph;
        themePreferences = (ThemePreferences) appGraph.themePreferencesProvider.get();
        DownloadRepository repository = (DownloadRepository) appGraph.downloadRepositoryProvider.get();
        DownloadDatabase database = (DownloadDatabase) appGraph.downloadDatabaseProvider.get();
        BrowserApp app = appGraph.application;
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) appGraph.dispatchersProvider.get();
        downloadsModel = new DownloadsModel(repository, database, manager, app, dispatchers);
        settings = (ProfileRepository) appGraph.profileRepositoryProvider.get();
        themeSettings = (PageArchiver) appGraph.pageArchiverProvider.get();
        // Every field is assigned before super.onCreate, so whatever the superclass does during
        // creation sees them set.
        super.onCreate(savedInstanceState);
        xb0.C(ActivityExtensions.scopeOf(this), null, null, new SuspendTaskContinuation(this, null, (byte) 20), 3);
        DownloadsContentLambda content = new DownloadsContentLambda(this, (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1046417413, true, content));
    }

    /**
     * Never returns null: if onCreate has not yet assigned the model, the call ends in an
     * exception.
     */
    public final DownloadsModel getDownloadsModel() {
        DownloadsModel downloadsModel = this.downloadsModel;
        if (downloadsModel != null) {
            return downloadsModel;
        }
        ku3.u0("downloadsModel");
        throw null;
    }

    public final void openDownloadedFile(DownloadEntry download) {
        File file = new File(ScriptTemplates.stripPrefix(download.info.localUri, "file://"));
        if (!file.isFile()) {
            // Yerel dosya yoksa yapilacak bir sey yok.
        } else if (!VaultUnlockState.isUnlocked(this)) {
            // Kept so the entry is still known when the launcher returns; only one is held, and a
            // second call overwrites it.
            this.pendingDownload = download;
            this.permissionLauncher.launch(q28.a);
        } else {
            // Opening runs as a coroutine in the activity's scope.
            xb0.C(ActivityExtensions.scopeOf(this), null, null, new FileSuspendLambda(file, this, download, null, (byte) 2), 3);
        }
    }
}
