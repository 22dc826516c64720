/*
 * Builds the app's whole object graph in the constructor and keeps it as provider fields. The app,
 * its AppSettings and the incognito flag are wrapped as instance bindings. The other bindings are
 * factories built from earlier bindings, mostly wrapped in MemoizedProvider.of, which the
 * single-instance comments here rely on to hand out one object per binding. Many later fields are
 * only second names for a provider already built. The create methods make new objects on each call
 * from these shared bindings, and two of them write into shared objects: the node repository and
 * the proxy state.
 */
package unnamed;

import com.zenveria.app.BrowserApp;

import java.util.Objects;

import dagger.Lazy;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

// Wires the application's providers together
public final class AppComponents {
    /**
     * Always the same object as this; createSelfBinding hands it to the ds it builds.
     */
    public final AppComponents self = this;
    /**
     * The AppSettings as passed in; preferencesHolder wraps this same object for the factories,
     * and the aiProviders lambda captures it directly.
     */
    public final AppSettings preferences;
    /**
     * The app; application holds the same object, and createEnvironment, createResources,
     * createProxyConnector and createController read it under this name.
     */
    public final BrowserApp browserApp2;
    /**
     * The incognito flag as given; it reaches the factories through serviceLocator and goes
     * straight into each CoreRepository that createCoreRepository builds.
     */
    public final Boolean incognito;
    /**
     * Binding over the one app instance; in the constructor appContextRef and contextInstance are
     * only local names for it.
     */
    public final InstanceProvider appContext;
    /**
     * The CoroutineDispatchers binding; most factories take it, and createEnvironment,
     * createFeatureService and createProxyConnector read it, so they share the dispatchers this
     * provider hands out.
     */
    public final tx5<CoroutineDispatchers> scopeProvider;
    /**
     * Provides the BookmarkDao that createEnvironment reads; menuProvider's factory takes it, and
     * bookmarkStore is this same provider.
     */
    public final tx5<BookmarkDao> browserStateProvider;
    /**
     * Despite its name, provides the app's CoroutineScope (see appScope and the casts in
     * createCoreRepository and createProxyConnector); scopeProvider is the one that holds the
     * dispatchers.
     */
    public final tx5<CoroutineScope> coroutineDispatcherProvider;
    /**
     * Wraps the AppSettings object; tabManagerProvider, historyProvider, readerProvider,
     * pdfProvider, passwordProvider, webViewProvider, wallpaperProvider and readerModeProvider
     * take it as an input.
     */
    public final InstanceProvider preferencesHolder;
    /**
     * Provides the SettingsStore (createEnvironment casts it so), built from languagePrefs and
     * preferencesHolder; profileStore and fileStore are this same provider.
     */
    public final tx5 tabManagerProvider;
    /**
     * Provides the LocalDatabase: createCoreRepository casts it so and reads it twice, and
     * database names the same binding.
     */
    public final tx5 historyProvider;
    public final ModuleFactory bookmarkProvider;
    /**
     * Provides the ProxyNodeRepository that createCoreRepository, createFeatureService and
     * createProxyConnector read; since they get it from this one provider, the proxyState that
     * createFeatureService writes into it stays on that shared repository.
     */
    public final tx5 downloadProvider;
    /**
     * Provides the SecondaryRepository that createCoreRepository casts it to.
     */
    public final tx5 syncProvider;
    public final tx5 tabRouter;
    public final tx5 cookieProvider;
    public final ServiceProvider eventBus;
    /**
     * Not wrapped in MemoizedProvider; createFeatureService casts its get() to FeedManager, and
     * createCoreRepository hands it on as a Lazy, wrapping it first when it is not one already.
     */
    public final vb1 formProvider;
    public final InstanceProvider serviceLocator;
    /**
     * Joins seven bindings, formProvider and serviceLocator among them, and is itself an input of
     * eventBus's delegate.
     */
    public final CoreServices navigationRouter;
    public final tx5<WorkspaceRepository> networkBus;
    public final tx5 stateHolder;
    public final tx5 okHttpProvider;
    public final tx5 adblockProvider;
    public final tx5 filterProvider;
    /**
     * Provides the ContentSyncHolder; contentBlockProvider, adBlocker and userAgents are all this
     * same provider.
     */
    public final tx5<ContentSyncHolder> proxyProvider;
    public final tx5<WebViewRepository> pushProvider;
    public final tx5<RedactingService> logProvider;
    public final tx5<PageArchive> menuProvider;
    public final tx5 fileProvider;
    public final tx5<DownloadRepository> tabProvider;
    public final tx5<SpaceStarter> shortcutProvider;
    /**
     * A bare ServiceProvider, not memoized here; taggedProvider's factory takes it, and the
     * activity reads it as notifier.
     */
    public final ServiceProvider errorBus;
    public final tx5 translateProvider;
    public final tx5 searchProvider;
    public final tx5 searchEngineProvider;
    public final tx5 cacheProvider;
    public final tx5 languageSource;
    public final tx5 dataRouter;
    public final tx5 printProvider;
    /**
     * Wraps one TaskFactory object, so sessionProvider, speedDialProvider, clipboardSource,
     * requestProvider, downloadStore and eventLog all take the same factory.
     */
    public final InstanceProvider taskProvider;
    public final tx5 sessionProvider;
    public final tx5 analyticsProvider;
    /**
     * This and the other fields typed LanguagePrefs hold a bare LanguagePrefs over the
     * constructor's languagePrefs with its own byte tag, not a MemoizedProvider.
     */
    public final LanguagePrefs localeSource;
    public final tx5 speedDialProvider;
    public final tx5 readerProvider;
    public final tx5 pdfProvider;
    public final LanguagePrefs biometricSource;
    public final tx5 locationProvider;
    public final LanguagePrefs cameraSource;
    public final tx5 vpnProvider;
    public final tx5 clipboardSource;
    public final tx5 permissionSource;
    public final tx5 contentBlockProvider;
    public final LanguagePrefs sitePermissionProvider;
    public final LanguagePrefs trackerProvider;
    public final LanguagePrefs updateProvider;
    public final tx5 dnsProvider;
    public final tx5 clockProvider;
    public final BindingFactory inputProvider;
    public final tx5 requestProvider;
    public final tx5 hardwareKeyProvider;
    public final tx5 zoomProvider;
    public final tx5 sessionStoreProvider;
    public final tx5 ttsProvider;
    public final tx5 nightModeProvider;
    public final tx5 profileProvider;
    public final ModuleFactory tabPreviewProvider;
    public final ServiceProvider fileChooserProvider;
    public final ServiceProvider popupProvider;
    public final ServiceProvider shareHolder;
    public final vb1 gestureProvider;
    public final ModuleFactory scriptProvider;
    public final tx5 passwordProvider;
    public final tx5 notificationProvider;
    public final tx5 rssProvider;
    public final tx5 webViewProvider;
    public final tx5 timerHolder;
    public final tx5 keyHolder;
    public final LanguagePrefs lifecycleBus;
    public final ModuleFactory storageProvider;
    public final tx5 mediaProvider;
    public final tx5 wallpaperProvider;
    public final DependencyFactory cookieSyncProvider;
    public final tx5 historySyncProvider;
    public final tx5 readerModeProvider;
    public final tx5 lifecycleProvider;
    public final tx5 syncStateProvider;
    public final tx5 crashProvider;
    public final tx5 reloadProvider;
    public final tx5 autofillProvider;
    public final tx5 certProvider;
    public final tx5 passwordRepository;
    /**
     * The workspace repository under the name its callers use; it is the networkBus binding, so
     * both names give the same single instance.
     */
    public final tx5<WorkspaceRepository> networkProvider;
    /**
     * The application under the name its callers use; the same object as browserApp2.
     */
    public final BrowserApp application;

    // The browser activity's names for the app graph (BrowserActivity reads them as c.*): the
    // bindings above under the activity's names where a cast or a constructor position shows the
    // type, then name matches, then the activity's own bindings (BrowserBindings).
    public final tx5 dispatchers;
    public final tx5 appScope;
    public final tx5 currentSpace;
    public final tx5 spaceSwitcher;
    public final tx5 database;
    public final tx5 profileStore;
    public final tx5 historyStore;
    public final tx5 logger;
    public final tx5 findInPage;
    public final tx5 clock;
    public final tx5 pageTheme;
    public final tx5 zoomStore;
    public final tx5 bookmarkStore;
    public final tx5 adBlocker;
    public final tx5 downloadQueue;
    public final tx5 pageSaver;
    public final tx5 tabThumbnails;
    public final tx5 ttsEngine;
    public final tx5 scriptStore;
    public final tx5 passwordStore;
    public final tx5 readerMode;
    public final tx5 syncState;
    public final tx5 trackerBlocker;
    public final tx5 fileStore;
    public final tx5 sessionRestore;
    public final tx5 gestureSettings;
    public final tx5 pdfExporter;
    /**
     * The notification manager binding (errorBus); errorBus is a plain Provider, not a tx5.
     */
    public final Provider notifier;
    public final tx5 sharedViewModel;
    public final tx5 browserViewModel;
    public final tx5 vaultStore;
    public final tx5 tabSessionStore;
    public final tx5 navigationController;
    public final tx5 homeConfig;
    public final tx5 appUpdater;
    public final tx5 themeState;
    public final tx5 tabRepository;
    public final tx5 readingList;
    public final tx5 downloadStore;
    public final tx5 searchSuggestions;
    /** The AI settings (DataStore "ai_provider"), one per process as DataStore wants. */
    public final tx5 aiProviders;
    public final tx5 userAgents;
    public final tx5 tabGroups;
    public final tx5 fullscreenState;
    public final tx5 printManager;
    public final tx5 shareHelper;
    public final tx5 toolbarSettings;
    public final tx5 layoutSettings;
    public final tx5 importSources;
    public final tx5 exportTargets;
    public final tx5 backupFactory;
    public final tx5 jsonCodec;
    public final tx5 fileCodec;
    public final tx5 contentResolverFactory;
    public final tx5 downloadNotifier;
    public final tx5 downloadSettings;
    public final tx5 secureUpgrade;
    public final tx5 syncSettings;
    public final tx5 syncQueue;
    public final tx5 syncLog;
    public final tx5 displaySettings;
    public final tx5 extensionFactory;
    public final tx5 textScaling;
    public final tx5 webViewConfig;
    public final tx5 eventLog;
    public final tx5 mediaSession;
    public final tx5 contentBlocker;
    public final tx5 filterLists;
    public final tx5 permissionStore;
    public final tx5 siteSettings;

    /**
     * Each statement may only use fields assigned above it, since a field read before its
     * assignment is still null; so the order follows the dependencies, e.g. scopeProvider before
     * coroutineDispatcherProvider, which takes it, and historyProvider before bookmarkProvider,
     * which takes only historyProvider.
     */
    public AppComponents(LanguagePrefs languagePrefs, BrowserApp browserApp, AppSettings preferences, Boolean incognito) {
        this.preferences = preferences;
        this.browserApp2 = browserApp;
        this.application = browserApp;
        this.incognito = incognito;
        this.appContext = InstanceProvider.of(browserApp);
        // The one languagePrefs module feeds many factories here; wrappers of the same class
        // differ only in their inputs and byte tag.
        this.scopeProvider = MemoizedProvider.of(new LanguagePrefs(languagePrefs, (byte) 18));
        this.browserStateProvider = MemoizedProvider.of(new BindingFactory(this.appContext, this.scopeProvider, (byte) 3));
        this.coroutineDispatcherProvider = MemoizedProvider.of(new ModuleFactory(languagePrefs, this.scopeProvider, (byte) 0));
        this.preferencesHolder = InstanceProvider.of(preferences);
        this.tabManagerProvider = MemoizedProvider.of(new SettingsFactory(languagePrefs, this.preferencesHolder));
        ServiceProvider storageFactory = new ServiceProvider(languagePrefs, this.appContext, (byte) 1);
        // A local binding read only by historyProvider's factory; it goes through
        // SingleInstanceProvider rather than MemoizedProvider and gets no field of its own.
        tx5 storageSource = SingleInstanceProvider.of(new FactoryAdapter(storageFactory));
        this.historyProvider = MemoizedProvider.of(new ComponentFactory(this.appContext, storageSource, this.preferencesHolder, (byte) 11));
        // Not memoized; it becomes the first input of navigationRouter.
        this.bookmarkProvider = new ModuleFactory(this.historyProvider, (byte) 5);
        this.downloadProvider = MemoizedProvider.of(new ComponentFactory(this.appContext, this.scopeProvider, this.tabManagerProvider, (byte) 10));
        this.syncProvider = MemoizedProvider.of(new ComponentFactory(this.appContext, this.scopeProvider, this.tabManagerProvider, (byte) 12));
        this.tabRouter = MemoizedProvider.of(new LanguagePrefs(languagePrefs, (byte) 26));
        // Provides the OkHttpFactory that searchSuggestions casts it to; it needs
        // coroutineDispatcherProvider, scopeProvider and tabRouter, so those are assigned first.
        this.cookieProvider = MemoizedProvider.of(new ComponentFactory(languagePrefs, this.coroutineDispatcherProvider, this.scopeProvider, this.tabRouter, (byte) 1));
        // Created without a delegate because formProvider takes it and navigationRouter takes
        // formProvider, while the delegate set later takes navigationRouter; building it in one
        // step would need a binding that does not exist yet.
        this.eventBus = new ServiceProvider();
        this.formProvider = new vb1(this.downloadProvider, this.cookieProvider, this.eventBus, this.scopeProvider, this.tabManagerProvider, (byte) 24);
        // Wraps the incognito flag; navigationRouter, proxyProvider's factory, sessionProvider,
        // speedDialProvider, locationProvider and requestProvider take it.
        this.serviceLocator = InstanceProvider.of(incognito);
        this.navigationRouter = new CoreServices(this.bookmarkProvider, this.historyProvider, this.downloadProvider, this.syncProvider, this.formProvider, this.coroutineDispatcherProvider, this.serviceLocator);
        this.networkBus = MemoizedProvider.of(new DependencyFactory(this.appContext, this.scopeProvider, (byte) 9));
        this.networkProvider = this.networkBus;
        this.stateHolder = MemoizedProvider.of(new BindingFactory(this.appContext, this.networkBus, (byte) 4));
        // eventBus's delegate takes okHttpProvider, which needs networkBus and stateHolder, so the
        // delegate can only be set after this line.
        this.okHttpProvider = MemoizedProvider.of(new BindingFactory(this.networkBus, this.stateHolder, (byte) 15));
        // the event bus is created empty above and receives its delegate once its dependencies exist
        ServiceProvider.setDelegate(this.eventBus, MemoizedProvider.of(new ServiceFactory(this.appContext, this.navigationRouter, this.okHttpProvider, this.coroutineDispatcherProvider, this.scopeProvider, this.tabManagerProvider, (byte) 7)));
        this.adblockProvider = MemoizedProvider.of(new ComponentFactory(this.appContext, this.scopeProvider, this.tabManagerProvider, (byte) 7));
        this.filterProvider = MemoizedProvider.of(new ProvisionFactory(this.adblockProvider, this.cookieProvider, this.scopeProvider, this.tabManagerProvider, (byte) 6));
        // The factory takes seven bindings, adblockProvider and filterProvider among them, so both
        // are built just above it.
        this.proxyProvider = MemoizedProvider.of(new AssemblyFactory(this.historyProvider, this.adblockProvider, this.filterProvider, this.coroutineDispatcherProvider, this.scopeProvider, this.tabManagerProvider, this.serviceLocator, (byte) 3));
        this.pushProvider = MemoizedProvider.of(new ProvisionFactory(this.appContext, this.scopeProvider, this.coroutineDispatcherProvider, this.tabManagerProvider, (byte) 11));
        this.logProvider = MemoizedProvider.of(new ServiceProvider(this.appContext, (byte) 12));
        DependencyFactory cookieDependency = new DependencyFactory(this.cookieProvider, this.scopeProvider, (byte) 8);
        this.menuProvider = MemoizedProvider.of(new vb1(this.appContext, this.logProvider, cookieDependency, this.browserStateProvider, this.scopeProvider, (byte) 6));
        this.fileProvider = MemoizedProvider.of(new DependencyFactory(this.appContext, this.scopeProvider, (byte) 4));
        this.tabProvider = MemoizedProvider.of(new BindingFactory(this.appContext, this.fileProvider, (byte) 10));
        // Provides the SpaceStarter (spaceSwitcher); it takes eventBus, which has its delegate by
        // this point.
        this.shortcutProvider = MemoizedProvider.of(new ControllerFactory(this.stateHolder, this.networkBus, this.eventBus, this.cookieProvider, this.coroutineDispatcherProvider, (byte) 2));
        this.errorBus = new ServiceProvider(languagePrefs, this.appContext, (byte) 5);
        // A local binding read only by translateProvider's factory.
        tx5 taggedProvider = MemoizedProvider.of(new NotificationHelperFactory(this.appContext, this.errorBus, (byte) 26));
        this.translateProvider = MemoizedProvider.of(new ControllerFactory(this.appContext, this.fileProvider, taggedProvider, this.cookieProvider, this.scopeProvider, (byte) 0));
        this.searchProvider = MemoizedProvider.of(new DependencyFactory(this.appContext, this.scopeProvider, (byte) 2));
        ModuleFactory outcome = new ModuleFactory(languagePrefs, this.appContext, (byte) 1);
        this.searchEngineProvider = MemoizedProvider.of(new ds(this.coroutineDispatcherProvider, outcome, this.tabManagerProvider, (byte) 24));
        this.cacheProvider = MemoizedProvider.of(new BindingFactory(this.appContext, this.scopeProvider, (byte) 13));
        // Takes eight bindings; it is the activity's downloadQueue and an input of both
        // gestureProvider and webViewProvider.
        this.languageSource = MemoizedProvider.of(new p90(this.appContext, this.coroutineDispatcherProvider, this.cookieProvider, this.searchProvider, this.historyProvider, this.searchEngineProvider, this.tabManagerProvider, this.cacheProvider));
        this.dataRouter = MemoizedProvider.of(new DependencyFactory(languagePrefs, this.historyProvider, this.coroutineDispatcherProvider, (byte) 0));
        LanguagePrefs printPrefs = new LanguagePrefs(languagePrefs, (byte) 20);
        this.printProvider = MemoizedProvider.of(new PrefsFactory(printPrefs, (byte) 13));
        DependencyFactory taskDependency = new DependencyFactory(this.coroutineDispatcherProvider, this.scopeProvider, (byte) 6);
        // TaskFactory is built on taskDependency, itself made from coroutineDispatcherProvider and
        // scopeProvider; InstanceProvider.of wraps that one TaskFactory object rather than a
        // factory for it.
        this.taskProvider = InstanceProvider.of(new TaskFactory(taskDependency));
        this.sessionProvider = MemoizedProvider.of(new StoreFactory(languagePrefs, this.appContext, this.taskProvider, this.serviceLocator));
        this.analyticsProvider = MemoizedProvider.of(new ProvisionFactory(this.appContext, this.tabManagerProvider, this.scopeProvider, this.sessionProvider, (byte) 5));
        this.localeSource = new LanguagePrefs(languagePrefs, (byte) 17);
        this.speedDialProvider = MemoizedProvider.of(new ComponentFactory(languagePrefs, this.appContext, this.taskProvider, this.serviceLocator, (byte) 0));
        this.readerProvider = MemoizedProvider.of(new ProvisionFactory(this.appContext, this.preferencesHolder, this.cookieProvider, this.tabManagerProvider, (byte) 8));
        this.pdfProvider = MemoizedProvider.of(new ServiceFactory(this.appContext, this.preferencesHolder, this.cookieProvider, this.scopeProvider, this.tabManagerProvider, this.readerProvider, (byte) 4));
        this.biometricSource = new LanguagePrefs(languagePrefs, (byte) 21);
        this.locationProvider = MemoizedProvider.of(new ComponentFactory(this.appContext, this.coroutineDispatcherProvider, this.serviceLocator, (byte) 3));
        this.cameraSource = new LanguagePrefs(languagePrefs, (byte) 22);
        this.vpnProvider = MemoizedProvider.of(new BindingFactory(this.appContext, this.scopeProvider, (byte) 7));
        this.clipboardSource = MemoizedProvider.of(new BindingFactory(languagePrefs, this.appContext, this.taskProvider));
        tx5 wallpaperSource = MemoizedProvider.of(new BindingFactory(this.appContext, this.scopeProvider, (byte) 0));
        this.permissionSource = MemoizedProvider.of(new ProvisionFactory(wallpaperSource, this.tabManagerProvider, this.coroutineDispatcherProvider, this.scopeProvider, (byte) 10));
        this.contentBlockProvider = this.proxyProvider; // the ad blocker: the WebView client's filter engine
        this.sitePermissionProvider = new LanguagePrefs(languagePrefs, (byte) 25);
        this.trackerProvider = new LanguagePrefs(languagePrefs, (byte) 19);
        this.updateProvider = new LanguagePrefs(languagePrefs, (byte) 27);
        this.dnsProvider = MemoizedProvider.of(new NoInputFactory((byte) 1));
        this.clockProvider = MemoizedProvider.of(new NoInputFactory((byte) 2));
        // appContextRef here and contextInstance below are only local names for appContext, so
        // these bindings take the same app instance.
        InstanceProvider appContextRef = this.appContext;
        this.inputProvider = new BindingFactory(this.historyProvider, appContextRef, (byte) 6);
        this.requestProvider = MemoizedProvider.of(new ComponentFactory(languagePrefs, appContextRef, this.taskProvider, this.serviceLocator, (byte) 2));
        this.hardwareKeyProvider = MemoizedProvider.of(new ComponentFactory(this.historyProvider, this.searchEngineProvider, this.coroutineDispatcherProvider, (byte) 5));
        LanguagePrefs securityPrefs = new LanguagePrefs(languagePrefs, (byte) 23);
        this.zoomProvider = MemoizedProvider.of(new SingleInputFactory(securityPrefs));
        this.sessionStoreProvider = MemoizedProvider.of(new ProvisionFactory(languagePrefs, this.appContext, this.sessionProvider, this.coroutineDispatcherProvider, this.scopeProvider, (byte) 2));
        this.ttsProvider = MemoizedProvider.of(new ProvisionFactory(languagePrefs, this.appContext, this.speedDialProvider, this.coroutineDispatcherProvider, this.scopeProvider, (byte) 3));
        this.nightModeProvider = MemoizedProvider.of(new vb1(languagePrefs, this.appContext, this.coroutineDispatcherProvider, this.scopeProvider, this.tabRouter, (byte) 3));
        tx5 profilePrefs = MemoizedProvider.of(new LanguagePrefs(languagePrefs, (byte) 24));
        this.profileProvider = MemoizedProvider.of(new ServiceProvider(languagePrefs, profilePrefs, (byte) 6));
        InstanceProvider contextInstance = this.appContext;
        this.tabPreviewProvider = new ModuleFactory(languagePrefs, contextInstance, (byte) 2);
        this.fileChooserProvider = new ServiceProvider(contextInstance, (byte) 7);
        this.popupProvider = new ServiceProvider(languagePrefs, contextInstance, (byte) 2);
        this.shareHolder = new ServiceProvider(languagePrefs, contextInstance, (byte) 3);
        ServiceProvider downloadFactory = new ServiceProvider(languagePrefs, contextInstance, (byte) 4);
        // dispatchHelper, languageBinding and assemblyFactory are unmemoized locals that exist
        // only as inputs of gestureProvider; downloadFactory is shared by the first two.
        DownloadCoordinatorFactory dispatchHelper = new DownloadCoordinatorFactory(contextInstance, downloadFactory, this.scopeProvider, this.historyProvider, (byte) 11);
        p90 languageBinding = new p90(contextInstance, this.tabManagerProvider, this.searchProvider, this.fileChooserProvider, downloadFactory, this.scopeProvider, this.cookieProvider, this.historyProvider, (byte) 1);
        AssemblyFactory assemblyFactory = new AssemblyFactory(contextInstance, this.tabManagerProvider, this.searchProvider, this.fileChooserProvider, this.scopeProvider, this.cookieProvider, this.historyProvider, (byte) 6);
        // Not wrapped in MemoizedProvider; webViewProvider takes it just below, and the activity
        // reads it as gestureSettings.
        this.gestureProvider = new vb1(this.languageSource, dispatchHelper, languageBinding, assemblyFactory, this.eventBus, (byte) 10);
        this.scriptProvider = new ModuleFactory(languagePrefs, contextInstance, (byte) 3);
        this.passwordProvider = MemoizedProvider.of(new ProvisionFactory(contextInstance, this.preferencesHolder, this.vpnProvider, this.scopeProvider, (byte) 0));
        this.notificationProvider = MemoizedProvider.of(new BindingFactory(this.appContext, this.scopeProvider, (byte) 9));
        this.rssProvider = MemoizedProvider.of(new ProvisionFactory(this.appContext, this.notificationProvider, this.coroutineDispatcherProvider, this.scopeProvider, (byte) 7));
        this.webViewProvider = MemoizedProvider.of(new ServiceFactory(this.appContext, this.languageSource, this.gestureProvider, this.preferencesHolder, this.coroutineDispatcherProvider, this.scopeProvider, (byte) 1));
        this.timerHolder = MemoizedProvider.of(new BindingFactory(this.appContext, this.scopeProvider, (byte) 11));
        this.keyHolder = MemoizedProvider.of(new BindingFactory(this.appContext, this.scopeProvider, (byte) 8));
        this.lifecycleBus = new LanguagePrefs(languagePrefs, (byte) 16);
        this.storageProvider = new ModuleFactory(this.tabPreviewProvider, (byte) 4);
        this.mediaProvider = MemoizedProvider.of(new ProvisionFactory(this.appContext, this.eventBus, this.scopeProvider, this.tabManagerProvider, (byte) 9));
        this.wallpaperProvider = MemoizedProvider.of(new BindingFactory(this.appContext, this.preferencesHolder, (byte) 1));
        this.cookieSyncProvider = new DependencyFactory(this.cookieProvider, this.scopeProvider, (byte) 3);
        this.historySyncProvider = MemoizedProvider.of(new DependencyFactory(languagePrefs, this.historyProvider, this.coroutineDispatcherProvider, (byte) 1));
        this.readerModeProvider = MemoizedProvider.of(new ProvisionFactory(this.appContext, this.preferencesHolder, this.readerProvider, this.tabManagerProvider, (byte) 4));
        this.lifecycleProvider = MemoizedProvider.of(new ServiceProvider(this.appContext, (byte) 9));
        this.syncStateProvider = MemoizedProvider.of(new ServiceProvider(this.scopeProvider, (byte) 10));
        // SettingsActivity (their only user) hands crashProvider and reloadProvider to the privacy page's
        // data clearer as StorageHolders: the task bindings' StorageHolders.
        this.crashProvider = this.requestProvider;
        this.reloadProvider = this.clipboardSource;
        // SettingsActivity's autofill store and automation rules (MacroRepository, files/macros.json).
        this.autofillProvider = MemoizedProvider.of((tx5) () -> new AutofillStore(browserApp));
        this.certProvider = MemoizedProvider.of((tx5) () -> new MacroRepository(browserApp));
        // The saved sign-ins (files/passwords.json); SettingsActivity names it dnsProvider, which is the DnsCache here.
        this.passwordRepository = MemoizedProvider.of((tx5) () -> new PasswordRepository(browserApp));

        // The browser activity's names. Types shown by a cast or a constructor position:
        this.dispatchers = this.scopeProvider; // TaskFactory's Dependencies: dispatchers = scopeProvider
        this.appScope = this.coroutineDispatcherProvider; // the app CoroutineScope (BrowserApp.appCoroutineScope)
        this.currentSpace = this.stateHolder; // TabLookup, the current space
        this.spaceSwitcher = this.shortcutProvider; // SpaceStarter
        this.database = this.historyProvider; // the LocalDatabase the UI model takes
        this.profileStore = this.tabManagerProvider; // SettingsStore
        this.historyStore = this.vpnProvider; // HistoryStore
        this.logger = this.logProvider; // Logger2 by position (BrowserWebViewClient's logger); BookmarkImporter gets the same binding as its logger
        this.findInPage = this.searchEngineProvider; // NetworkMonitor by position (WebViewController's networkMonitor)
        this.clock = this.syncStateProvider; // ProxyState by position (BrowserWebViewClient's proxyState)
        this.zoomStore = this.pushProvider; // WebViewRepository by position (BrowserWebViewClient's ruleStore)
        // Matched by name only (no compiled user casts them yet):
        this.bookmarkStore = this.browserStateProvider;
        this.adBlocker = this.proxyProvider;
        this.downloadQueue = this.languageSource;
        this.pageSaver = this.menuProvider;
        this.tabThumbnails = this.tabPreviewProvider;
        this.ttsEngine = this.ttsProvider;
        this.scriptStore = this.scriptProvider;
        this.passwordStore = this.passwordProvider;
        this.readerMode = this.readerModeProvider;
        this.syncState = this.syncStateProvider;
        this.trackerBlocker = this.trackerProvider;
        // The WebView client keeps it as its settings store (BinaryFactory case 7).
        this.fileStore = this.tabManagerProvider;
        this.sessionRestore = this.sessionStoreProvider;
        this.gestureSettings = this.gestureProvider;
        this.pdfExporter = this.pdfProvider;
        this.notifier = this.errorBus;
        // The browser activity's own bindings:
        this.sharedViewModel = MemoizedProvider.of(new BrowserBindings(this.tabManagerProvider, this.coroutineDispatcherProvider, (byte) 0));
        this.browserViewModel = MemoizedProvider.of(new BrowserBindings(this.tabManagerProvider, this.coroutineDispatcherProvider, (byte) 1));
        this.vaultStore = MemoizedProvider.of(new BrowserBindings(this.appContext, this.scopeProvider, (byte) 2));
        this.tabSessionStore = MemoizedProvider.of(new BrowserBindings(this.appContext, this.scopeProvider, (byte) 3));
        this.navigationController = MemoizedProvider.of(new BrowserBindings(this.appContext, this.scopeProvider, (byte) 4));
        this.homeConfig = MemoizedProvider.of(new BrowserBindings(this.historyProvider, this.scopeProvider, (byte) 5));
        this.appUpdater = MemoizedProvider.of(new BrowserBindings(this.appContext, this.scopeProvider, (byte) 6));
        // The web layer's objects, typed by the clients that take them (BrowserWebViewClient,
        // BrowserChromeClient, WebViewController):
        this.userAgents = this.contentBlockProvider; // ContentSyncHolder
        this.textScaling = this.dnsProvider; // DnsCache
        // The bindings given null take no provider of this graph as that input.
        this.tabGroups = MemoizedProvider.of(new BrowserBindings(this.coroutineDispatcherProvider, null, (byte) 7));
        this.siteSettings = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 8));
        this.permissionStore = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 9));
        this.contentBlocker = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 10));
        this.filterLists = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 11));
        this.webViewConfig = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 12));
        this.downloadStore = MemoizedProvider.of(new BrowserBindings(this.taskProvider, this.appContext, (byte) 13));
        this.eventLog = MemoizedProvider.of(new BrowserBindings(this.taskProvider, this.appContext, (byte) 14));
        this.themeState = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 15));
        this.fullscreenState = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 16));
        this.mediaSession = MemoizedProvider.of(new BrowserBindings(this.appContext, null, (byte) 17));
        this.printManager = MemoizedProvider.of(new BrowserBindings(this.historyProvider, this.searchEngineProvider, (byte) 18));
        // Takes passwordRepository, which is why that provider is assigned earlier in the
        // constructor.
        this.shareHelper = MemoizedProvider.of(new BrowserBindings(this.passwordRepository, this.coroutineDispatcherProvider, (byte) 19));
        this.pageTheme = MemoizedProvider.of(new BrowserBindings(null, null, (byte) 20));
        // Bindings no browser job builds yet; their objects are not in the build.
        this.tabRepository = new BrowserBindings("tabRepository");
        this.readingList = new BrowserBindings("readingList");
        // The search field's suggestion provider: the suggestion server named by the settings.
        this.searchSuggestions = MemoizedProvider.of((tx5) () -> new SuggestionParser((OkHttpFactory) this.cookieProvider.get(),
                (SettingsStore) this.tabManagerProvider.get(), java.util.Locale.getDefault(), new StringResolver(browserApp),
                (Logger2) this.logger.get(), (CoroutineDispatchers) this.scopeProvider.get()));
        // Captures browserApp and preferences; the Hasher is created inside the lambda, so each
        // repository it builds gets one of its own.
        this.aiProviders = MemoizedProvider.of((tx5) () -> new AiProviderRepository(browserApp, new Hasher(), preferences));
        this.toolbarSettings = new BrowserBindings("toolbarSettings");
        this.layoutSettings = new BrowserBindings("layoutSettings");
        this.importSources = new BrowserBindings("importSources");
        this.exportTargets = new BrowserBindings("exportTargets");
        this.backupFactory = new BrowserBindings("backupFactory");
        this.jsonCodec = new BrowserBindings("jsonCodec");
        this.fileCodec = new BrowserBindings("fileCodec");
        this.contentResolverFactory = new BrowserBindings("contentResolverFactory");
        this.downloadNotifier = new BrowserBindings("downloadNotifier");
        this.downloadSettings = new BrowserBindings("downloadSettings");
        this.secureUpgrade = new BrowserBindings("secureUpgrade");
        this.syncSettings = new BrowserBindings("syncSettings");
        this.syncQueue = new BrowserBindings("syncQueue");
        this.syncLog = new BrowserBindings("syncLog");
        this.displaySettings = new BrowserBindings("displaySettings");
        this.extensionFactory = new BrowserBindings("extensionFactory");

    }

    /**
     * Returns a new AppEnvironment on each call from the bookmark DAO, settings store and
     * dispatchers, plus a fresh AppDispatchersHolder and ContextHelper around the app;
     * scopeProvider is read three times through one binding, so the three parts hold the
     * dispatchers that binding hands out.
     */
    public final AppEnvironment createEnvironment() {
        BookmarkDao stateStore = this.browserStateProvider.get();
        Provider scope = this.scopeProvider;
        CoroutineDispatchers executionScope = (CoroutineDispatchers) scope.get();
        SettingsStore settingsStore = (SettingsStore) tabManagerProvider.get();
        CoroutineDispatchers holderScope = (CoroutineDispatchers) scope.get();
        BrowserApp app = this.browserApp2;
        AppDispatchersHolder taggedHolder = new AppDispatchersHolder(app, holderScope);
        CoroutineDispatchers helperScope = (CoroutineDispatchers) scope.get();
        ContextHelper contextHelper = new ContextHelper(app, helperScope);
        return new AppEnvironment(app, stateStore, executionScope, settingsStore, taggedHolder, contextHelper);
    }

    /**
     * A new StringResolver over the app on each call; createFeatureService builds one per menu.
     */
    public final StringResolver createResources() {
        return new StringResolver(browserApp2);
    }

    /**
     * Returns a new CoreRepository on each call; the LocalDatabase is read twice from
     * historyProvider, once wrapped in a RecordSource and once passed bare.
     */
    public final CoreRepository createCoreRepository() {
        Provider history;
        vb1 form;
        // formProvider goes on as it is when it already is a Lazy and is otherwise wrapped in a
        // new MemoizedProvider; requireNonNull throws there if the field were null.
        return new CoreRepository(new RecordSource((LocalDatabase) (history = this.historyProvider).get()), (LocalDatabase) history.get(), (ProxyNodeRepository) downloadProvider.get(), (SecondaryRepository) syncProvider.get(),
                (form = this.formProvider) instanceof Lazy ? (Lazy) form : new MemoizedProvider(Objects.requireNonNull(form)), (CoroutineScope) coroutineDispatcherProvider.get(), incognito);
    }

    /**
     * Returns a new ProxyImportMenu on each call; it writes the proxy state into the shared node
     * repository before building the menu, so the menu and the repository hold the same
     * ProxyState.
     */
    public final ProxyImportMenu createFeatureService() {
        StringResolver resources = createResources();
        ProxyNodeRepository repository = (ProxyNodeRepository) this.downloadProvider.get();
        FeedManager handler = (FeedManager) formProvider.get();
        ParserHolder options = new ParserHolder((byte) 14);
        ProxyState syncState = (ProxyState) syncStateProvider.get();
        // This changes the repository object handed out by downloadProvider, so later readers of
        // that repository see this state too.
        repository.proxyState = syncState;
        CoroutineDispatchers scope = (CoroutineDispatchers) scopeProvider.get();
        BrowserApp app = this.browserApp2;
        return new ProxyImportMenu(app, resources, repository, handler, options, syncState, scope);
    }

    /** The proxy import menu under the name the settings screen calls it. */
    public final ProxyImportMenu createProxyImportMenu() {
        return createFeatureService();
    }

    /** The proxy connector under the name the workspace editor calls it. */
    public final ProxyConnector createTabPresenter() {
        return createProxyConnector();
    }

    /**
     * Returns a new ProxyConnector on each call, with a core runner of its own over the node
     * repository (downloadProvider) and the app's proxy state.
     */
    public final ProxyConnector createProxyConnector() {
        ProxyNodeRepository nodes = (ProxyNodeRepository) this.downloadProvider.get();
        XraySettings paths = new XraySettings(browserApp2);
        // The runner and the connector both take paths, so they work from the same XraySettings.
        XrayRunner runner = new XrayRunner(browserApp2, paths, (CoroutineDispatchers) scopeProvider.get(), (Logger2) logProvider.get());
        // The core starts with the routing saved in nodes.json (the proxy page's routing row)
        ((ProxyState) syncStateProvider.get()).routing.setValue(nodes.current().getRouting());
        return new ProxyConnector(new ProxyScope(nodes), (ProxyState) syncStateProvider.get(), nodes, runner, paths,
                (CoroutineScope) coroutineDispatcherProvider.get(), false);
    }

    /**
     * Returns a new BookmarkImporter on each call; it imports into the app's bookmarks and reports
     * to the app log.
     */
    public final BookmarkImporter createController() {
        // logProvider is the binding the activity also reads as logger.
        return new BookmarkImporter(browserApp2, logProvider.get());
    }

    /**
     * Returns a new ds over this component on each call.
     */
    public final ds createSelfBinding() {
        return new ds(self, (byte) 26);
    }
}
