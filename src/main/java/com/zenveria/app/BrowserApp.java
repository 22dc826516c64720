package com.zenveria.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import java.io.File;
import java.net.ProxySelector;
import java.util.List;

import unnamed.AppStartupTask;
import unnamed.JsonSettings;
import unnamed.SettingsStore;
import unnamed.ContextInitializer;
import unnamed.EditorStateData;
import unnamed.BookmarkImporter;
import unnamed.BrowserTaskRunner;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.WebViewFlags;
import unnamed.DownloadRepository;
import unnamed.WorkspaceRepository;
import unnamed.SpaceContext;
import unnamed.BookmarkDao;
import unnamed.FilterListLoader;
import unnamed.ContentSyncHolder;
import unnamed.IncognitoCleaner;
import unnamed.FailureResult;
import unnamed.Intrinsics;
import unnamed.Syncer;
import unnamed.FileUtils;
import unnamed.PageArchive;
import unnamed.ComponentAccess;
import unnamed.BookmarkTask;
import kotlinx.serialization.json.Json;
import unnamed.FilterInitTask;
import unnamed.ProxySyncTask;
import unnamed.InitializerHolder;
import unnamed.SpaceStarter;
import kotlinx.serialization.json.JsonKt;
import unnamed.LanguagePrefs;
import unnamed.CollectAction;
import unnamed.RedactingService;
import unnamed.LifecycleCallbacks;
import unnamed.Lerp;
import unnamed.CurrentWorkspaceId;
import unnamed.AppSettings;
import unnamed.WithContextRunner;
import unnamed.ExportRequest;
import unnamed.WebViewRepository;
import unnamed.UncaughtHandler;
import unnamed.CoroutineDispatchers;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.AppInitTask;
import unnamed.AppComponents;
import kotlinx.coroutines.CoroutineScope;

/**
 * Application entry point. Builds the component graph, exposes the global singletons
 * (proxy manager, ad blocker, repositories) as fields and starts background initialization.
 */
public final class BrowserApp extends Application {

    public static final int DEFAULT_FLAGS = 0;

    public ExportRequest taskRunner;
    public AppComponents startupCoordinator;
    public CoroutineScope appCoroutineScope;
    public AppSettings buildInfo;

    public BookmarkDao appComponent;
    public BookmarkImporter appSettings;
    public Syncer proxyManager;
    public ContentSyncHolder filterListAdBlocker;
    public WebViewRepository sessionStore;
    public PageArchive bookmarkStore;
    public RedactingService historyStore;
    public DownloadRepository downloadRepository;
    public WorkspaceRepository settingsStore;
    public SpaceStarter spaceStarter;

    /**
     * Throws an uninitialized-property exception instead of returning null if read before onCreate
     * has assigned the scope.
     */
    public final CoroutineScope getAppCoroutineScope() {
        CoroutineScope scope = appCoroutineScope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appCoroutineScope");
            throw null;
        }
        return scope;
    }

    /**
     * Workspace suffix assigned to the current process, or {@code null} for the primary
     * process. Set in {@link #attachBaseContext(Context)}.
     */
    public String processSuffix;

    /**
     * Runs before onCreate, so processSuffix is already set when onCreate branches on it. The base
     * context can be attached only once, so the workspace wrapper must be chosen here, before the
     * super call.
     */
    @Override
    public final void attachBaseContext(Context base) {
        String suffix = CurrentWorkspaceId.read(base);
        this.processSuffix = suffix;
        Context wrapped = suffix != null
                ? new SpaceContext(base, suffix)
                : base;
        super.attachBaseContext(wrapped);
    }

    /**
     * The app's language preference is applied again after every configuration change.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguagePrefs.apply(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The ":restart" process only hosts RestartActivity; skip all initialization there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28. Below that the ":restart" check
            // is skipped and full initialization runs.
            String processName = Application.getProcessName();
            if (processName.equals(getPackageName() + ":restart")) {
                return;
            }
        }

        // Hand the application context to the global initializer if it has none yet.
        ContextInitializer initializer = (ContextInitializer) InitializerHolder.instance;
        // The application context is handed over only when the holder has no context yet. If the
        // holder itself is null, nothing is initialized.
        if ((initializer != null ? initializer.getContext() : null) == null) {
            Context applicationContext = getApplicationContext();
            ContextInitializer pendingInitializer = (ContextInitializer) InitializerHolder.instance;
            if (pendingInitializer != null) {
                pendingInitializer.init(applicationContext);
            }
        }

        // Registered in every process except ":restart", which returns earlier.
        registerActivityLifecycleCallbacks(new LifecycleCallbacks((byte) 1));

        // Workspace processes register an additional set of lifecycle callbacks.
        if (processSuffix != null) {
            registerActivityLifecycleCallbacks(new LifecycleCallbacks((byte) 0));
        }

        LanguagePrefs.apply(this);

        // The incognito process deletes its WebView data directory at every startup.
        // Workspace processes get their own WebView data directory suffix.
        boolean isIncognitoProcess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && Intrinsics.areEqual(Application.getProcessName(), getPackageName() + ":incognito");
        // The directory is deleted before the component graph is built, so nothing created later
        // in this start can be removed by it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isIncognitoProcess) {
            File privateWebViewDir = new File(getDataDir(), "app_webview_incognito");
            FileUtils.deleteRecursively(privateWebViewDir);

            IncognitoCleaner.clean();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String suffix = processSuffix;
            if (suffix != null) {
                // WebView.setDataDirectorySuffix must be called before any WebView is created in
                // the process. Each process that uses WebView needs its own data directory, so
                // this cannot move after component setup.
                WebView.setDataDirectorySuffix(CurrentWorkspaceId.dataDirectorySuffix(suffix));

                // Read this workspace's WebView flag from workspaces.json; unreadable files leave it off.
                EditorStateData ws = null;
                // A missing, unreadable or malformed file, or no entry whose id matches the
                // suffix, leaves ws null. Every exception is swallowed here.
                try {
                    Json json = JsonKt.Json(Json.Default,
                            new JsonSettings((byte) 8));
                    File wsFile = new File(getDataDir(), "files/workspaces.json");
                    String wsJson = FileUtils.readText(wsFile);
                    List<EditorStateData> workspaces =
                            json.decodeFromString(BuiltinSerializersKt.ListSerializer(EditorStateData.Companion.serializer()), wsJson);
                    for (EditorStateData w : workspaces) {
                        if (Intrinsics.areEqual(w.id, suffix)) { ws = w; break; }
                    }
                } catch (Exception ignored) {}
                // The flag is written only in workspace processes on API 28 and later. Elsewhere
                // it keeps whatever value it already had.
                WebViewFlags.enabled = ws != null && ws.webViewFlag;
            }
        }

        // Wrap the default uncaught exception handler.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before the component graph is built, so failures during setup also reach it.
        // The previous default handler is passed in.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(defaultHandler));

        Lerp.init(this, isIncognitoProcess);

        // Record whether the app was installed from Google Play; any failure counts as not.
        String pkgName = getPackageName();
        Object installCheck;
        try {
            // getInstallerPackageName is deprecated from API 30, so getInstallSourceInfo is used
            // there. A null installer name compares unequal and gives false.
            installCheck = "com.android.vending".equals(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            ? getPackageManager().getInstallSourceInfo(getPackageName()).getInstallingPackageName()
                            : getPackageManager().getInstallerPackageName(getPackageName()));
        } catch (Throwable e) {
            installCheck = new FailureResult(e);
        }
        // A caught failure maps to false. Otherwise this is the Boolean produced by equals.
        boolean installedFromPlay = (Boolean) (installCheck instanceof FailureResult ? Boolean.FALSE : installCheck);
        AppSettings build = new AppSettings(pkgName, installedFromPlay);

        // Build the component tree.
        startupCoordinator = new AppComponents(new LanguagePrefs((byte) 15), this, build, isIncognitoProcess);
        AppComponents components = ComponentAccess.applicationComponent(this);
        appComponent = components.browserStateProvider.get();

        buildInfo = components.preferences;
        ((SettingsStore) components.tabManagerProvider.get()).restore(this);

        BrowserApp application = components.application;
        BrowserTaskRunner[] runners = new BrowserTaskRunner[5];
        runners[0] = new BrowserTaskRunner(application, components.scopeProvider.get(), (byte) 2);
        runners[1] = new BrowserTaskRunner(application, components.scopeProvider.get(), (byte) 0);
        runners[2] = new BrowserTaskRunner(application, components.scopeProvider.get(), (byte) 1);
        runners[3] = new BrowserTaskRunner(application, components.scopeProvider.get(), (byte) 3);
        runners[4] = new BrowserTaskRunner(application, components.scopeProvider.get(), (byte) 4);
        List<BrowserTaskRunner> runnerList = ArraysKt.asList(runners);
        // The five runners are passed in array order, which is not the order of their byte codes.
        taskRunner = new ExportRequest(runnerList, new BookmarkTask(application), buildInfo);

        // Create all global singletons
        appCoroutineScope = components.coroutineDispatcherProvider.get();
        // All singletons below come from the same components instance built above.
        appSettings = components.createController();

        proxyManager = (Syncer) components.eventBus.get();
        filterListAdBlocker = components.proxyProvider.get();
        sessionStore = components.pushProvider.get();
        bookmarkStore = components.menuProvider.get();
        historyStore = components.logProvider.get();
        downloadRepository = components.tabProvider.get();
        settingsStore = components.networkProvider.get();
        spaceStarter = components.shortcutProvider.get();

        // Configure the JVM-wide default proxy selector, then start the proxy manager's job.
        Syncer pm = proxyManager;
        if (pm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proxyManager");
            throw null;
        }
        // ProxySelector.setDefault is JVM-wide, so every java.net connection using the default
        // selector follows the proxy manager. It is installed before the manager's job starts.
        ProxySelector.setDefault(pm.proxySelector);
        WithContextRunner.launch(pm.scope, pm.dispatchers.main, null, new ProxySyncTask(pm, null), 2);

        // Outside incognito, start the pending space if one is set.
        if (!isIncognitoProcess) {
            SpaceStarter starter = spaceStarter;
            if (starter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spaceStarter");
                throw null;
            }
            // The pending workspace id is read once at startup. Null launches nothing.
            String wsId = starter.state.getSuffix();
            if (wsId != null) {
                WithContextRunner.launch(starter.scope, null, null,
                        new CollectAction(starter,
                                wsId, null, (byte) 16), 3);
            }
        }

        // Initialize the ad-blocking engine in the background
        ContentSyncHolder afb = filterListAdBlocker;
        if (afb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterListAdBlocker");
            throw null;
        }
        WithContextRunner.launch(afb.scope, null, null,
                new FilterInitTask(afb, null, (byte) 10), 3);
        // loaded is read right after the previous launch. The loader is started only when filter
        // lists are not loaded yet.
        if (!afb.loaded) {
            WithContextRunner.launch(afb.scope, null, null,
                    new FilterListLoader(afb, null), 3);
        }

        // These tasks are only launched here. Their execution order depends on the scope's
        // dispatcher, not on the order of these calls.
        WithContextRunner.launch(getAppCoroutineScope(), null, null,
                new AppInitTask(this, null, (byte) 0), 3);

        WithContextRunner.launch(getAppCoroutineScope(), null, null,
                new AppStartupTask(this, null, (byte) 0), 3);

        WithContextRunner.launch(getAppCoroutineScope(), null, null,
                new AppInitTask(this, null, (byte) 1), 3);

        // The remaining tasks run only outside the incognito process.
        if (!isIncognitoProcess) {
            // The incognito process runs only the three launches above.
            WithContextRunner.launch(getAppCoroutineScope(), null, null,
                    new AppStartupTask(this, null, (byte) 1), 3);
        }

        if (!isIncognitoProcess) {
            WithContextRunner.launch(getAppCoroutineScope(), null, null,
                    new AppInitTask(this, null, (byte) 2), 3);
        }

        // Throws if the component graph left buildInfo null.
        AppSettings info = buildInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buildInfo");
            throw null;
        }
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buildInfo");
            throw null;
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on devices this cancellation
        // normally does not run. The ":restart" process returned before creating the scope.
        if (appCoroutineScope != null) {
            CoroutineScopeKt.cancel(getAppCoroutineScope(), null);
        }
    }

    /** The text on the clipboard, or null (read on the main thread): SettingsLoader case 20, moved to ClipboardTextRead. */
    public final String getClipboardText() {
        return (String) new unnamed.ClipboardTextRead(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
