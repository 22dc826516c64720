/*
 * Sets up the browser screen. It builds a per-activity dependency graph on top of the application
 * component, gives the resulting presenter and models to a Compose screen, and passes lifecycle,
 * key, intent and back events to that presenter as actions or coroutine tasks. Subclass checks on
 * IncognitoBrowserActivity, WebAppActivity, SecondWindowActivity and DefaultBrowserActivity turn
 * on or off the workspace registration, setup coroutines, the incognito lock, onboarding and the
 * default-browser prompt. onCreate must run first, because it assigns the presenter and the stores
 * that onStart, onResume, onPause and onDestroy read. Separate helpers offer clipboard media links
 * in a dialog and hide or show the system bars.
 */
package com.zenveria.app.browser;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.IncognitoBrowserActivity;
import com.zenveria.app.SecondWindowActivity;
import com.zenveria.app.ThemableActivity;
import com.zenveria.app.WebAppActivity;
import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActivityAction;
import unnamed.ActivityBlock;
import unnamed.ActivityExtensions;
import unnamed.AdapterFactory;
import unnamed.AppComponents;
import unnamed.AppUpdater;
import unnamed.AiProviderRepository;
import unnamed.AssistantModel;
import unnamed.OkHttpFactory;
import unnamed.BackupTaskFactory;
import unnamed.BinaryFactory;
import unnamed.BrowserAction;
import unnamed.BrowserControllerFactory;
import unnamed.BrowserModule;
import unnamed.BrowserPresenter;
import unnamed.BrowserScreenContent;
import unnamed.BrowserSetupCoroutine;
import unnamed.BrowserTab;
import unnamed.BrowserViewFactory;
import unnamed.ClipboardMediaAction;
import unnamed.ColorUtils;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CompositeFactory;
import unnamed.CompositeHolder;
import unnamed.ContainerHolder;
import unnamed.ContentBinding;
import unnamed.ContentFactory;
import unnamed.ContentGroupFactory;
import unnamed.CoroutineDispatchers;
import unnamed.CurrentWorkspaceId;
import unnamed.DecorTask;
import unnamed.DelegateFactory;
import unnamed.DownloadHelper;
import unnamed.DownloadHelperFactory;
import unnamed.DuoFactory;
import unnamed.EdgeSwipeLayout;
import unnamed.EmptyFactories;
import unnamed.EventAdapter;
import unnamed.ExecutorHolder;
import unnamed.GroupFactory;
import unnamed.HistoryStore;
import unnamed.HomeConfigRepository;
import unnamed.IncognitoLock;
import unnamed.InstanceProvider;
import unnamed.KeyShortcut;
import unnamed.LargeFactory;
import unnamed.LaunchResultCallback;
import unnamed.LayoutHolder;
import unnamed.ListUtils;
import unnamed.LoaderFactory;
import unnamed.LocalDatabase;
import unnamed.LockCallback;
import unnamed.LockContract;
import unnamed.MediaCallback;
import unnamed.MediaCandidate;
import unnamed.MediaKind;
import unnamed.MemoizedProvider;
import unnamed.ModulePairFactory;
import unnamed.ModuleTripleFactory;
import unnamed.NavigationAction;
import unnamed.NavigationController;
import unnamed.OpenIntentAction;
import unnamed.PagerCallback;
import unnamed.PairFactory;
import unnamed.Poller;
import unnamed.PreferenceRepository;
import unnamed.PresenterFactory;
import unnamed.PresenterTask;
import unnamed.ProviderWrapper;
import unnamed.QuadFactory;
import unnamed.QuintFactory;
import unnamed.RecordStoreFactory;
import unnamed.RefreshListener;
import unnamed.RefreshStateTask;
import unnamed.ResumeTask;
import unnamed.ScrollCheck;
import unnamed.SearchStateHolder;
import unnamed.SettingsHelper;
import unnamed.SettingsStore;
import unnamed.SingleInstanceProvider;
import unnamed.SingleSourceFactory;
import unnamed.SpaceStarter;
import unnamed.StateModel;
import unnamed.SuggestionsModel;
import unnamed.SuspendTaskContinuation;
import unnamed.SyncScheduler;
import unnamed.SyncSettings;
import unnamed.SyncTask;
import unnamed.TabListFactory;
import unnamed.TabLookup;
import unnamed.TabMode;
import unnamed.TabPager;
import unnamed.TabServiceFactory;
import unnamed.TabSessionStore;
import unnamed.TabSourceHolder;
import unnamed.TaskGroupFactory;
import unnamed.TaskRunner;
import unnamed.TernaryFactory;
import unnamed.TripleFactory;
import unnamed.UiModel;
import unnamed.UnaryFactory;
import unnamed.VaultStore;
import unnamed.ViewFactory;
import unnamed.WindowModeFactory;
import unnamed.WithContextRunner;
import unnamed.WorkspaceRegistry;
import unnamed.WorkspaceRepository;
import unnamed.WrapperFactory;
import unnamed.WrappingFactory;
import unnamed.tx5;

/**
 * Abstract, so only subclasses are ever started. Each subclass's type, tested with instanceof
 * below rather than an intent extra, decides the window mode and which features run.
 */
public abstract class BrowserActivity extends ThemableActivity {

    public static final int NO_FLAGS = 0;
    /**
     * The Compose stability marker the content reads (the same zero as NO_FLAGS).
     */
    public static final int STABILITY = 0;
    public SettingsHelper settingsHelper;
    public String pendingUrl;
    /**
     * Taken from the launching intent's "switching_to" extra in onCreate. It is null when the
     * extra is absent or when the activity is recreated from saved state.
     */
    public String switchingTo;
    public EventAdapter keyEventAdapter;
    /**
     * Resolved from the graph in onCreate and read through getPresenter by every later callback.
     * It is null until onCreate runs.
     */
    public BrowserPresenter presenter;
    /**
     * Set only for non-incognito windows, where it wraps the Poller added to
     * WorkspaceRegistry.listeners. It stays null in incognito, which is why onDestroy checks it
     * before close.
     */
    public ExecutorHolder backgroundExecutor;
    public TabPager tabPager;
    public EventAdapter intentExtractor;
    public StateModel viewModel;
    public UiModel uiState;
    public DownloadHelper downloadHelper;
    public SettingsStore profileStore;
    public TabSessionStore tabSessionStore;
    public NavigationController navigationController;
    public SpaceStarter spaceSwitcher;
    public TabLookup currentSpace;
    public HomeConfigRepository homeConfigRepository;
    /**
     * The workspace list, refreshed when the window starts (BrowserSetupCoroutine 3).
     */
    public WorkspaceRepository platformClient;
    public AppUpdater appUpdater;
    /**
     * The settings the browser screen reads (the app's PreferenceRepository).
     */
    public PreferenceRepository tabConfigurationProvider;
    public SuggestionsModel suggestionsModel;
    public AssistantModel aiChatModel;
    /**
     * Set in onCreate only for DefaultBrowserActivity, when onboarding is not recorded and no
     * privacy consent version of at least 1 is stored. Nothing in this class clears it.
     */
    public boolean needsOnboarding;
    public long lastActiveTime;
    /**
     * When true, onStop raises lockEnabled, unless the stop comes from a configuration change.
     */
    public boolean locked;
    public IncognitoLock incognitoLock;
    /**
     * The last clipboard media dialog. checkClipboard returns early while it is showing, so that
     * method never stacks a second dialog.
     */
    public AlertDialog clipboardDialog;
    /**
     * The callback given to openMediaHub. Each call replaces the previous one.
     */
    public MediaCallback mediaLauncher;
    public final ActivityResultLauncher filePickerLauncher;
    public final ActivityResultLauncher pickerLauncher;
    public final ActivityResultLauncher permissionLauncher;
    public String defaultMimeType = "text/plain";
    public final ActivityResultLauncher lockLauncher;
    /**
     * Raised in onStop when locked is set. onStart reads it and prompts the incognito lock again.
     * Nothing in this class lowers it.
     */
    public final MutableStateFlow lockEnabled = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow selectedTab = StateFlowKt.MutableStateFlow(null);
    /**
     * The first access runs ActivityAction with tag 0 and caches the result. Nothing is computed
     * at construction.
     */
    public final Lazy sessionState = LazyKt.lazy(new ActivityAction(this, (byte) 0));
    public final MutableStateFlow privacyShieldVisible = StateFlowKt.MutableStateFlow(false);
    /**
     * Holds true only when onCreate decided the default-browser prompt should appear. Otherwise it
     * keeps its initial false.
     */
    public final MutableStateFlow defaultBrowserAsked = StateFlowKt.MutableStateFlow(false);
    public final ActivityResultLauncher downloadLauncher;
    public final ActivityResultLauncher mediaHubLauncher;
    public final ActivityResultLauncher cameraLauncher;

    /**
     * Registering in the constructor meets the AndroidX rule that registerForActivityResult be
     * called before the activity reaches STARTED; a later call throws. Each LaunchResultCallback
     * gets this activity and a tag from 0 to 6, one per launcher. The registry builds its keys
     * from a counter in registration order, so pending results are matched after recreation only
     * while this order stays the same.
     */
    public BrowserActivity() {
        // launchers are registered in a fixed order
        final ActivityResultContracts.StartActivityForResult filePickerContract = new ActivityResultContracts.StartActivityForResult();
        filePickerLauncher = registerForActivityResult(filePickerContract, new LaunchResultCallback(this, (byte) 0));

        final ActivityResultContracts.StartActivityForResult pickerContract = new ActivityResultContracts.StartActivityForResult();
        pickerLauncher = registerForActivityResult(pickerContract, new LaunchResultCallback(this, (byte) 1));

        final ActivityResultContracts.RequestMultiplePermissions permissionContract = new ActivityResultContracts.RequestMultiplePermissions();
        // The permission contract hands a map of permission name to granted flag to the tag-2
        // callback.
        permissionLauncher = registerForActivityResult(permissionContract, new LaunchResultCallback(this, (byte) 2));

        // Unlike the stock contracts around it, LockContract is built with the activity itself.
        final LockContract lockContract = new LockContract(this);
        lockLauncher = registerForActivityResult(lockContract, new LaunchResultCallback(this, (byte) 3));

        final ActivityResultContracts.StartActivityForResult downloadContract = new ActivityResultContracts.StartActivityForResult();
        downloadLauncher = registerForActivityResult(downloadContract, new LaunchResultCallback(this, (byte) 4));

        // the media hub is started through this launcher, see openMediaHub
        final ActivityResultContracts.StartActivityForResult mediaHubContract = new ActivityResultContracts.StartActivityForResult();
        mediaHubLauncher = registerForActivityResult(mediaHubContract, new LaunchResultCallback(this, (byte) 5));

        final ActivityResultContracts.TakePicture cameraContract = new ActivityResultContracts.TakePicture();
        // TakePicture reports a Boolean success for the Uri given at launch time, not the image
        // itself.
        cameraLauncher = registerForActivityResult(cameraContract, new LaunchResultCallback(this, (byte) 6));
    }

    /**
     * Builds the graph, resolves the fields and calls super.onCreate. It then builds the view
     * tree, starts the setup coroutines, wires the presenter, and applies the onboarding and
     * default-browser rules. Every graph-backed field is assigned before super.onCreate runs.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The same FrameLayout is given to the tab pager's ViewFactory and is later nested inside
        // the SwipeRefreshLayout.
        final FrameLayout systemUIView = new FrameLayout(this);
        // Given both to the container factory, through customViewSource, and to
        // BrowserScreenContent.
        FrameLayout customViewContainer = new FrameLayout(this);

        // a restored activity ignores the switching_to extra
        switchingTo = getIntent().getStringExtra("switching_to");
        if (savedInstanceState != null) {
            switchingTo = null;
        }

        // build the dependency graph for this activity
        final AppComponents c = ComponentAccess.applicationComponent(this);
        final boolean incognito = this instanceof IncognitoBrowserActivity;
        final Boolean webApp = this instanceof WebAppActivity;
        final Boolean secondWindow = this instanceof SecondWindowActivity;
        // When savedInstanceState is non-null, the intent is withheld and intentInstance becomes
        // InstanceProvider.EMPTY. The graph therefore sees the launch intent only on the first
        // creation.
        final Intent canonicalIntent = savedInstanceState != null ? null : getIntent();
        // The module with tag 9 is shared by modeState, WindowModeFactory, intentFactory,
        // codecGroup, historyModule and pdfModule.
        final BrowserModule module = new BrowserModule((byte) 9);
        final InstanceProvider incognitoFlag = InstanceProvider.of(incognito);
        // Depends on the incognito flag. It is reused by the tab list, session, bookmark, history
        // and presenter factories, so all of them see the same mode.
        final TernaryFactory modeSettingsFactory =
            new TernaryFactory(incognitoFlag, c.profileStore, c.appContext, (byte) 2);
        // Its value becomes appThemeStateFlow, which getSettings returns.
        final tx5 modeState =
            MemoizedProvider.of(new ModuleTripleFactory(module, modeSettingsFactory, c.appScope, (byte) 11));
        final InstanceProvider activityInstance = InstanceProvider.of(this);
        final QuintFactory activityFactory =
            new QuintFactory(activityInstance, c.logger, c.profileStore, incognitoFlag, c.webViewConfig,
                (byte) 28);
        final InstanceProvider webAppFlag = InstanceProvider.of(webApp);
        final InstanceProvider secondWindowFlag = InstanceProvider.of(secondWindow);
        final TabListFactory tabListFactory =
            new TabListFactory(c.appContext, c.database, c.themeState, c.dispatchers, c.tabRepository,
                modeSettingsFactory, c.eventLog, c.downloadStore);
        final tx5 tabList = SingleInstanceProvider.of(new WrappingFactory(tabListFactory, (byte) 14));
        final TripleFactory tabStateFactory =
            new TripleFactory(c.appContext, c.profileStore, c.dispatchers, (byte) 9);
        final LargeFactory sessionFactory =
            new LargeFactory(c.appContext, c.tabSessionStore, tabStateFactory, c.tabThumbnails, c.tabGroups,
                c.database, c.profileStore, modeSettingsFactory, c.dispatchers, c.eventLog, (byte) 4);
        final tx5 session = SingleInstanceProvider.of(new WrapperFactory(sessionFactory, (byte) 15));
        // tabModel is passed to browserGroup, controllerFactory, tabModelSource and the presenter
        // factory, so they all depend on this one provider.
        final tx5 tabModel = SingleInstanceProvider.of(new TripleFactory(c.profileStore, session, tabList, (byte) 8));
        final RecordStoreFactory bookmarksFactory =
            new RecordStoreFactory(c.appContext, c.bookmarkStore, c.readingList, modeSettingsFactory, c.dispatchers,
                c.eventLog, (byte) 0);
        final tx5 bookmarks = SingleInstanceProvider.of(new DelegateFactory(bookmarksFactory, (byte) 11));
        final RecordStoreFactory historyFactory =
            new RecordStoreFactory(c.readingList, c.appContext, c.historyStore, modeSettingsFactory, c.dispatchers,
                c.eventLog, (byte) 1);
        final tx5 history = SingleInstanceProvider.of(new DelegateFactory(historyFactory, (byte) 26));
        final TripleFactory suggestionFactory =
            new TripleFactory(c.dispatchers, c.logger, c.searchSuggestions, (byte) 4);
        final InstanceProvider suggestionSource = InstanceProvider.of(new ProviderWrapper(suggestionFactory));
        // Feeds WindowModeFactory. Its resolved value is also stored as suggestionsModel.
        final GroupFactory browserGroup =
            new GroupFactory(c.appContext, tabList, tabModel, bookmarks, history, suggestionSource, (byte) 9);
        final WindowModeFactory windowModeFactory =
            new WindowModeFactory(module, incognitoFlag, webAppFlag, secondWindowFlag, browserGroup);
        final PairFactory activityPrefs = new PairFactory(activityInstance, c.logger, (byte) 1);
        final QuadFactory activityPrefsGroup =
            new QuadFactory(activityInstance, c.logger, activityPrefs, incognitoFlag, (byte) 14);
        final BinaryFactory fileFactory = new BinaryFactory(c.fileStore, c.dispatchers, (byte) 7);
        final UnaryFactory scriptFactory = new UnaryFactory(c.scriptStore, (byte) 13);
        final CompositeFactory compositeFactory =
            new CompositeFactory(c.appContext, c.userAgents, c.tabGroups, c.siteSettings, activityPrefsGroup,
                c.permissionStore, c.contentBlocker, c.filterLists, c.logger, c.clock, c.zoomStore,
                fileFactory, scriptFactory, incognitoFlag, c.textScaling, c.webViewConfig, c.downloadStore,
                c.eventLog);
        final InstanceProvider composite = InstanceProvider.of(new CompositeHolder(compositeFactory));
        final InstanceProvider systemUIInstance = InstanceProvider.of(systemUIView);
        final SingleSourceFactory activitySource = new SingleSourceFactory(activityInstance, (byte) 2);
        final tx5 tabPagerDependency =
            MemoizedProvider.of(new ViewFactory((byte) 7, systemUIInstance, activitySource, false));
        final InstanceProvider customViewInstance = InstanceProvider.of(customViewContainer);
        final SingleSourceFactory customViewSource = new SingleSourceFactory(customViewInstance, (byte) 1);
        final QuintFactory containerFactory =
            new QuintFactory(activityInstance, c.themeState, c.profileStore, c.fullscreenState, customViewSource,
                (byte) 25);
        final InstanceProvider container = InstanceProvider.of(new ContainerHolder(containerFactory));
        final tx5 defaults = MemoizedProvider.of(EmptyFactories.DEFAULT);
        final tx5 serviceDependency =
            MemoizedProvider.of(new TabServiceFactory(c.logger, defaults, c.notifier, c.dispatchers, c.appScope,
                (byte) 1));
        final LargeFactory layoutFactory =
            new LargeFactory(tabPagerDependency, container, c.mediaSession, defaults, serviceDependency,
                c.dispatchers, c.findInPage, c.pageTheme, c.printManager, c.shareHelper, (byte) 8);
        final InstanceProvider layout = InstanceProvider.of(new LayoutHolder(layoutFactory));
        final BrowserViewFactory viewFactory =
            new BrowserViewFactory(activityFactory, composite, layout, c.gestureSettings, c.toolbarSettings, c.dispatchers,
                c.layoutSettings, c.currentSpace);
        final InstanceProvider intentInstance =
            canonicalIntent == null ? InstanceProvider.EMPTY : InstanceProvider.of(canonicalIntent);
        final WrappingFactory intentFactory = new WrappingFactory(module, intentInstance);
        final PairFactory tabModelSource = new PairFactory(activityInstance, tabModel, (byte) 3);
        final InstanceProvider tabSource = InstanceProvider.of(new TabSourceHolder(tabModelSource));
        // Five BackupTaskFactory instances take the same inputs and differ only by tag (3, 2, 0,
        // 6, 5). TaskGroupFactory combines them with the tab session store into the tasks
        // provider. That provider goes to the controller and presenter factories and is cast to
        // TaskRunner for uiState.
        final BackupTaskFactory backupTask =
            new BackupTaskFactory(c.importSources, c.exportTargets, c.backupFactory, c.jsonCodec, c.logger,
                c.dispatchers, (byte) 3);
        final BackupTaskFactory restoreTask =
            new BackupTaskFactory(c.importSources, c.exportTargets, c.backupFactory, c.jsonCodec, c.logger,
                c.dispatchers, (byte) 2);
        final BackupTaskFactory importTask =
            new BackupTaskFactory(c.importSources, c.exportTargets, c.backupFactory, c.jsonCodec, c.logger,
                c.dispatchers, (byte) 0);
        final BackupTaskFactory exportTask =
            new BackupTaskFactory(c.importSources, c.exportTargets, c.backupFactory, c.jsonCodec, c.logger,
                c.dispatchers, (byte) 6);
        final BackupTaskFactory cleanupTask =
            new BackupTaskFactory(c.importSources, c.exportTargets, c.backupFactory, c.jsonCodec, c.logger,
                c.dispatchers, (byte) 5);
        final tx5 tasks =
            SingleInstanceProvider.of(new TaskGroupFactory(c.profileStore, backupTask, restoreTask, importTask,
                exportTask, cleanupTask, c.tabSessionStore, (byte) 7));
        final BrowserControllerFactory controllerFactory =
            new BrowserControllerFactory(activityFactory, windowModeFactory, viewFactory, c.profileStore,
                c.mediaSession, intentFactory, tabModel, tabSource, c.dispatchers, tasks, defaults, c.fileCodec,
                c.clock, c.appScope);
        final ContentFactory contentFactory =
            new ContentFactory(c.appContext, activityInstance, c.dispatchers, c.historyStore, c.downloadStore,
                c.notifier, c.eventLog);
        final ContentBinding contentBinding = new ContentBinding(c.logger, contentFactory, (byte) 1);
        final LoaderFactory loaderFactory = new LoaderFactory(c.profileStore, c.logger, contentFactory, (byte) 4);
        final ContentGroupFactory contentGroup =
            new ContentGroupFactory(contentBinding, loaderFactory, activityInstance, (byte) 3);
        final PairFactory codecSource = new PairFactory(activityInstance, c.jsonCodec, (byte) 2);
        final TernaryFactory resolverFactory =
            new TernaryFactory(activityInstance, c.contentResolverFactory, c.jsonCodec, (byte) 1);
        final ModuleTripleFactory codecGroup = new ModuleTripleFactory(module, codecSource, resolverFactory, (byte) 12);
        final LargeFactory readerFactory =
            new LargeFactory(activityInstance, c.readerMode, c.logger, contentGroup, incognitoFlag,
                c.fileCodec, c.appScope, c.pageSaver, activityPrefs, codecGroup, (byte) 1);
        final DuoFactory historyDuo = new DuoFactory(c.historyStore, c.appScope, (byte) 5);
        final ModulePairFactory historyModule = new ModulePairFactory(module, incognitoFlag, historyDuo, (byte) 10);
        final TripleFactory fileSource = new TripleFactory(c.appContext, c.fileStore, c.dispatchers, (byte) 6);
        final tx5 mediaSessionModel =
            SingleInstanceProvider.of(new DuoFactory(c.profileStore, c.appContext, (byte) 12));
        final PairFactory pdfSource = new PairFactory(activityInstance, c.pdfExporter, (byte) 0);
        final AdapterFactory pdfAdapter = new AdapterFactory(pdfSource, (byte) 25);
        final ModulePairFactory pdfModule = new ModulePairFactory(module, incognitoFlag, pdfAdapter, (byte) 11);
        final DuoFactory fileDuo = new DuoFactory(c.fileStore, c.dispatchers, (byte) 14);
        final UnaryFactory passwordFactory = new UnaryFactory(c.passwordStore, (byte) 11);
        // This provider is given to the presenter factory and is also read directly into
        // downloadHelper below.
        final tx5 downloadHelperDependency =
            MemoizedProvider.of(new DownloadHelperFactory(c.downloadQueue, c.downloadNotifier, c.jsonCodec,
                c.dispatchers, (byte) 1));
        final UnaryFactory downloadSettingsFactory = new UnaryFactory(c.downloadSettings, (byte) 0);
        final tx5 presenterDependency =
            MemoizedProvider.of(new PresenterFactory(controllerFactory, readerFactory, c.database,
                c.bookmarkStore, c.historyStore, c.appContext, historyModule, c.vaultStore, fileSource,
                c.sessionRestore, tabListFactory, tabModel, session, tabStateFactory, c.tabSessionStore, history,
                bookmarks, mediaSessionModel, tasks, historyFactory, c.siteSettings, pdfModule, incognitoFlag,
                webAppFlag, fileDuo, c.adBlocker, c.trackerBlocker, c.secureUpgrade, c.syncSettings, c.syncState,
                c.syncQueue, c.syncLog, c.layoutSettings, c.displaySettings, c.currentSpace, c.ttsEngine,
                passwordFactory, c.dispatchers, c.themeState, c.jsonCodec, c.extensionFactory, c.profileStore,
                modeSettingsFactory, c.downloadSettings, downloadHelperDependency, downloadSettingsFactory,
                c.downloadQueue, c.application));
        // Resolution starts here, after every provider is wired. Each cast throws
        // ClassCastException if a provider yields another type.
        appThemeStateFlow = (StateFlow) modeState.get();
        useBlackStatusBarStateFlow = (StateFlow) c.sharedViewModel.get();
        keyEventAdapter = new EventAdapter((byte) 21);
        presenter = (BrowserPresenter) presenterDependency.get();
        tabPager = (TabPager) tabPagerDependency.get();
        intentExtractor = new EventAdapter((byte) 16);
        viewModel = (StateModel) c.browserViewModel.get();
        // Built directly rather than through a provider. It combines resolved stores, the tasks
        // value and the incognito flag.
        uiState =
            new UiModel(
                (LocalDatabase) c.database.get(),
                (HistoryStore) c.historyStore.get(),
                (VaultStore) c.vaultStore.get(),
                (TaskRunner) tasks.get(),
                (CoroutineScope) c.appScope.get(),
                (CoroutineDispatchers) c.dispatchers.get(),
                incognito);
        downloadHelper = (DownloadHelper) downloadHelperDependency.get();
        profileStore = (SettingsStore) c.profileStore.get();
        tabSessionStore = (TabSessionStore) c.tabSessionStore.get();
        navigationController = (NavigationController) c.navigationController.get();
        spaceSwitcher = (SpaceStarter) c.spaceSwitcher.get();
        currentSpace = (TabLookup) c.currentSpace.get();
        // What BrowserSetupCoroutine reads when the window starts.
        homeConfigRepository = (HomeConfigRepository) c.homeConfig.get();
        platformClient = (WorkspaceRepository) c.networkProvider.get();
        appUpdater = (AppUpdater) c.appUpdater.get();
        // What the browser screen reads (BrowserContent).
        preferenceRepository = (PreferenceRepository) c.printProvider.get();
        // Both fields refer to the same object, so either name reads the same settings.
        tabConfigurationProvider = preferenceRepository;
        suggestionsModel = (SuggestionsModel) browserGroup.get();
        // Tied to this activity's lifecycleScope, so the model's coroutines are cancelled when the
        // activity is destroyed.
        aiChatModel = new AssistantModel((AiProviderRepository) c.aiProviders.get(), (OkHttpFactory) c.cookieProvider.get(),
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
        super.onCreate(savedInstanceState);

        // Nesting is EdgeSwipeLayout, then SwipeRefreshLayout, then systemUIView. Each fills its
        // parent, because -1 is MATCH_PARENT.
        final SwipeRefreshLayout swipeRefreshLayout = new SwipeRefreshLayout(this, null);
        swipeRefreshLayout.addView(systemUIView, -1, -1);
        // While the ScrollCheck reports that the child can still scroll up, a downward pull
        // scrolls the content instead of starting a refresh.
        swipeRefreshLayout.setOnChildScrollUpCallback(new ScrollCheck(systemUIView, (byte) 4));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, swipeRefreshLayout, (byte) 0));
        final EdgeSwipeLayout edgeSwipeLayout =
            new EdgeSwipeLayout(
                this,
                new ActivityAction(this, (byte) 11),
                new ActivityAction(this, (byte) 12),
                new ActivityAction(this, (byte) 13),
                new ActivityAction(this, (byte) 14));
        edgeSwipeLayout.addView(swipeRefreshLayout, -1, -1);
        final View overlay = edgeSwipeLayout.arrowView;
        // addView throws IllegalStateException for a view that already has a parent. The arrow is
        // therefore added only if EdgeSwipeLayout has not attached it yet.
        if (overlay.getParent() == null) {
            edgeSwipeLayout.addView(overlay);
        }
        WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null,
                new RefreshStateTask(this, swipeRefreshLayout, null, (byte) 12), 3);
        // The tag-0 setup runs only for non-incognito windows whose current space has a suffix.
        // onStart launches tag 2 under the same conditions, plus ColorUtils.active being false.
        if (!incognito && currentSpace.getSuffix() != null) {
            WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null,
                    new BrowserSetupCoroutine(this, null, (byte) 0), 3);
        }
        // incognito sessions are guarded by a lock prompt
        if (incognito) {
            // The cast cannot fail, because incognito is true only for IncognitoBrowserActivity
            // instances. requireNonNull below turns a null title into a NullPointerException.
            final IncognitoBrowserActivity activity = (IncognitoBrowserActivity) this;
            incognitoLock =
                new IncognitoLock(this,
                    Objects.requireNonNull(getString(R.string.incognito_lock_title)),
                    new LockCallback(activity, (byte) 14));
            WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null,
                    new SuspendTaskContinuation(activity, null, (byte) 8), 3);
        }
        final BrowserScreenContent content =
            new BrowserScreenContent(this, edgeSwipeLayout, customViewContainer, (byte) 8);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1341097320, true, content));
        // p.activity is the back-reference that onDestroy sets to null. Task 5 always starts. Task
        // 6 starts only when the presenter's space has a suffix and the presenter is not yet
        // attached.
        BrowserPresenter p = getPresenter();
        p.activity = this;
        WithContextRunner.launch(p.scope, null, null, new PresenterTask(p, null, (byte) 5), 3);
        if (p.space.getSuffix() != null && !p.attached) {
            WithContextRunner.launch(p.scope, null, null, new PresenterTask(p, null, (byte) 6), 3);
        }

        // incognito activities do not register with the workspace registry
        if (!incognito) {
            // The poller joins a static listener list and is wrapped by backgroundExecutor, which
            // onDestroy closes.
            final Poller poller = new Poller(this, null, (byte) 1);
            WorkspaceRegistry.listeners.add(poller);
            backgroundExecutor = new ExecutorHolder(poller);
        }

        // Runs on every creation, including recreation. For example, with onboarding_done false
        // and privacy_consent version 2, both flags are written true and needsOnboarding stays
        // false. With version 0, nothing is written and needsOnboarding becomes true.
        if (this instanceof DefaultBrowserActivity) {
            SharedPreferences prefs = getSharedPreferences("prompts", Context.MODE_PRIVATE);
            // until onboarding is done, users who already accepted the privacy consent skip it
            boolean onboardingDone = prefs.getBoolean("onboarding_done", false);
            if (!onboardingDone) {
                int accepted = getSharedPreferences("privacy_consent", 0).getInt("version", 0);
                if (accepted >= 1) {
                    // apply() updates the in-memory SharedPreferences at once. The default-browser
                    // block below therefore already reads default_browser_asked as true and asks
                    // nothing on this launch.
                    prefs.edit().putBoolean("onboarding_done", true).apply();
                    prefs.edit().putBoolean("default_browser_asked", true).apply();
                } else {
                    needsOnboarding = true;
                }
            }
        }
        // Only fresh launches are counted. Example with consent given and no prompt stored: the
        // first launch stores opens=1 and asks nothing. The second stores 2; if the app is already
        // the default browser, default_browser_asked is stored, otherwise the flow becomes true.
        // The count keeps growing on later launches until default_browser_asked is stored.
        if (savedInstanceState == null && this instanceof DefaultBrowserActivity) {
            // ask to become the default browser from the 2nd open on, unless it already is
            final int accepted = getSharedPreferences("privacy_consent", 0).getInt("version", 0);
            if (accepted >= 1) {
                SharedPreferences prompts = getSharedPreferences("prompts", Context.MODE_PRIVATE);
                boolean askDefault = false;
                if (!prompts.getBoolean("default_browser_asked", false)) {
                    int opens = prompts.getInt("browser_opens", 0) + 1;
                    prompts.edit().putInt("browser_opens", opens).apply();
                    if (opens >= 2) {
                        if (ListUtils.isDefaultBrowser(this)) {
                            prompts.edit().putBoolean("default_browser_asked", true).apply();
                        } else {
                            askDefault = true;
                        }
                    }
                }
                // Without accepted consent this line is not reached, and the flow keeps its
                // previous value.
                defaultBrowserAsked.setValue(askDefault);
            }
        }

        tabPager.callback = new PagerCallback(this, (byte) 6);
        // The back handler (ActivityBlock tag 18) is added enabled and with a null lifecycle
        // owner. It therefore stays registered independent of lifecycle state.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new ActivityBlock(this, (byte) 18));
    }

    /**
     * super.onDestroy runs first. The workspace poller is closed next. Then the presenter's link
     * back to this activity is dropped, so it no longer refers to a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (backgroundExecutor != null) backgroundExecutor.close();
        // cancel the presenter's jobs and scopes that still refer to this activity
        final BrowserPresenter p = getPresenter();
        p.activity = null;
        final ArrayList jobs = p.jobs;
        // The size is read once before the loop. Each job is cancelled with the default
        // CancellationException, but the list keeps its entries.
        final int size = jobs.size();
        int i = 0;
        while (i < size) {
            final Object job = jobs.get(i);
            i++;
            ((Job) job).cancel((CancellationException) null);
        }
        for (final Job x : (Collection<Job>) p.keyedJobs.values()) x.cancel((CancellationException) null);
        // Cancelling both scopes stops whatever is still running in them, such as the presenter
        // and resume tasks launched from the lifecycle callbacks.
        CoroutineScopeKt.cancel(p.scope, null);
        CoroutineScopeKt.cancel(p.engine.scope, null);
    }

    /**
     * Ctrl combinations are checked first, then the search key (84), then Alt. For example,
     * Ctrl+Shift+Tab gives CTRL_SHIFT_TAB, and Alt with key codes 7 to 16 gives ALT_0 to ALT_9.
     * Ctrl+Alt+digit matches nothing in the Ctrl switch and falls through to super.onKeyUp. A
     * matched shortcut returns true, which consumes the event.
     */
    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // keyboard shortcuts
        KeyShortcut action = null;
        if (event.isCtrlPressed()) {
            switch (event.getKeyCode()) {
                case 34:
                    action = KeyShortcut.CTRL_F;
                    break;
                case 48:
                    action = KeyShortcut.CTRL_T;
                    break;
                case 51:
                    action = KeyShortcut.CTRL_W;
                    break;
                case 61:
                    action = event.isShiftPressed() ? KeyShortcut.CTRL_SHIFT_TAB : KeyShortcut.CTRL_TAB;
                    break;
                case 45:
                    action = KeyShortcut.CTRL_Q;
                    break;
                case 46:
                    action = KeyShortcut.CTRL_R;
                    break;
                default:
                    break;
            }
        } else if (event.getKeyCode() == 84) {
            action = KeyShortcut.SEARCH;
        } else if (event.isAltPressed()) {
            switch (event.getKeyCode()) {
                case 7:
                    action = KeyShortcut.ALT_0;
                    break;
                case 8:
                    action = KeyShortcut.ALT_1;
                    break;
                case 9:
                    action = KeyShortcut.ALT_2;
                    break;
                case 10:
                    action = KeyShortcut.ALT_3;
                    break;
                case 11:
                    action = KeyShortcut.ALT_4;
                    break;
                case 12:
                    action = KeyShortcut.ALT_5;
                    break;
                case 13:
                    action = KeyShortcut.ALT_6;
                    break;
                case 14:
                    action = KeyShortcut.ALT_7;
                    break;
                case 15:
                    action = KeyShortcut.ALT_8;
                    break;
                case 16:
                    action = KeyShortcut.ALT_9;
                    break;
                default:
                    break;
            }
        }
        if (action != null) {
            getPresenter().dispatch(new NavigationAction(action));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onMultiWindowModeChanged(final boolean isInMultiWindowMode, final Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // post defers DecorTask until the UI thread finishes its current work, after the
        // superclass has handled the mode change.
        getWindow().getDecorView().post(new DecorTask(this, (byte) 1));
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // Only intents from which EventAdapter extracts an action reach the presenter. Every
        // intent is still passed to super.
        final BrowserAction action = EventAdapter.extractAction(intent);
        if (action != null) getPresenter().dispatch(new OpenIntentAction(action));
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        final BrowserPresenter s = getPresenter();
        s.resumed = false;
        // pauseSuppressed skips both the tab-mode reset and task 7, but resumed has already been
        // cleared.
        if (s.pauseSuppressed) return;
        for (final BrowserTab od : (List<BrowserTab>) s.tabs.list) {
            od.mode = TabMode.NORMAL;
        }
        WithContextRunner.launch(s.scope, null, null, new PresenterTask(s, null, (byte) 7), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final BrowserPresenter s = getPresenter();
        s.resumed = true;
        // resumed is set before the task is launched, so the task can already see the resumed
        // state.
        WithContextRunner.launch(s.scope, null, null, new ResumeTask(s, null, (byte) 1), 3);
        // check the clipboard shortly after resuming
        getWindow().getDecorView().postDelayed(
                new DecorTask(this, (byte) 0),
                500L);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, not only the first. Setup tasks 3, 4 and 5 therefore rerun each
        // time the window returns to the foreground.
        final boolean incognito = this instanceof IncognitoBrowserActivity;
        if (!incognito && currentSpace.getSuffix() != null && !ColorUtils.active) {
            WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null,
                    new BrowserSetupCoroutine(this, null, (byte) 2), 3);
        }
        if (!incognito) {
            WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null,
                    new BrowserSetupCoroutine(this, null, (byte) 3), 3);
            WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null,
                    new BrowserSetupCoroutine(this, null, (byte) 4), 3);
            WithContextRunner.launch(ActivityExtensions.scopeOf(this), null, null,
                    new BrowserSetupCoroutine(this, null, (byte) 5), 3);
        }
        // show the incognito lock again after the activity was stopped
        if ((Boolean) lockEnabled.getValue()) {
            if (incognitoLock != null) incognitoLock.prompt();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // isChangingConfigurations keeps a rotation or similar recreation from raising the lock.
        if (locked && !isChangingConfigurations()) {
            lockEnabled.setValue(true);
        }
        // Incognito windows and configuration changes skip both the cookie flush and the sync.
        if (this instanceof IncognitoBrowserActivity || isChangingConfigurations()) return;
        try { CookieManager.getInstance().flush(); } catch (Throwable ignored) {}
        // start a sync at most every 30 minutes
        final Context app = getApplicationContext();
        if (SyncSettings.isSyncEnabled(app)) {
            final long now = SystemClock.elapsedRealtime();
            // elapsedRealtime counts since boot, so wall-clock changes do not matter. Example:
            // with lastSyncAt 1,000,000 and now 2,500,000, the gap is 1,500,000, below 1,800,000,
            // so no sync; at now 2,800,000 a sync starts. A lastSyncAt of 0 always starts one. The
            // static field is shared by every activity in the process.
            if (SyncScheduler.lastSyncAt == 0L || now - SyncScheduler.lastSyncAt >= 1800000L) {
                // The time is stamped before the thread starts, so the next window is counted from
                // this attempt whether or not the sync succeeds.
                SyncScheduler.lastSyncAt = now;
                try {
                    CookieManager.getInstance().flush();
                } catch (Exception ignored) {
                }
                final String ws = CurrentWorkspaceId.read(app);
                // When no workspace id is stored, the sync runs for the "main" profile.
                final String profile = ws != null ? ws : "main";
                // A plain Thread with the application context runs the sync off the main thread
                // and is not tied to this activity.
                new Thread(new SyncTask(app, profile, (byte) 15)).start();
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining window focus is when Android lets a foreground app read the clipboard, so the
        // check runs then.
        if (hasFocus) checkClipboard();
    }

    // offers to play or download a media link found on the clipboard, once per copied clip
    public final void checkClipboard() {
        // Web app windows never check. The method also does nothing while a clipboard dialog is
        // showing or the activity is finishing.
        if (this instanceof WebAppActivity) return;
        if (clipboardDialog != null && clipboardDialog.isShowing()) return;
        if (isFinishing()) return;
        String text = null;
        final Regex tp = SearchStateHolder.linkPattern;
        final ClipboardManager cm = getSystemService(ClipboardManager.class);
        if (cm != null) {
            ClipDescription desc = null;
            // A SecurityException while reading the description is treated as having no clip.
            try { desc = cm.getPrimaryClipDescription(); } catch (SecurityException ignored) {}
            if (desc != null && (desc.hasMimeType("text/plain") || desc.hasMimeType("text/uri-list"))) {
                SharedPreferences seen = getSharedPreferences("clipboard_media", MODE_PRIVATE);
                boolean alreadySeen = false;
                // From API 26 the clip timestamp is stored before the text is read. A clip that
                // yields no media link is therefore still marked as seen and is not scanned again.
                if (Build.VERSION.SDK_INT >= 26) {
                    // the clip timestamp stays the same until the clipboard changes
                    long ts = desc.getTimestamp();
                    if (ts == seen.getLong("seen_at", 0L)) {
                        alreadySeen = true;
                    } else {
                        seen.edit().putLong("seen_at", ts).apply();
                    }
                }
                if (!alreadySeen) {
                    String current = null;
                    try {
                        ClipData clip = cm.getPrimaryClip();
                        // An empty clip counts as none. Only the first item is read, and it is
                        // coerced to text.
                        if (clip != null && clip.getItemCount() <= 0) clip = null;
                        if (clip != null) {
                            ClipData.Item item = clip.getItemAt(0);
                            if (item != null) {
                                CharSequence cs = item.coerceToText(this);
                                if (cs != null) current = cs.toString();
                            }
                        }
                    } catch (SecurityException ignored) {}
                    if (current != null) {
                        // Below API 26 the whole text is stored, so copying the same text again is
                        // ignored until something different is copied.
                        if (Build.VERSION.SDK_INT < 26) {
                            // without a clip timestamp, compare the text instead
                            if (current.equals(seen.getString("seen_text", null))) {
                                alreadySeen = true;
                            } else {
                                seen.edit().putString("seen_text", current).apply();
                            }
                        }
                        // Text equal to SearchStateHolder.ownClipText, or longer than 4,096
                        // characters, is skipped.
                        if (!alreadySeen && !current.equals(SearchStateHolder.ownClipText)
                                && current.length() <= 4096) {
                            // Each match is trimmed of trailing punctuation before it is tested.
                            // For example, a match value ending "clip.mp4)." is tested as
                            // "clip.mp4". The first match that forms a MediaCandidate wins, unless
                            // it is a STREAM that is not direct.
                            Iterator it = tp.findAll(current, 0).iterator();
                            while (it.hasNext()) {
                                MatchResult next = (MatchResult) it.next();
                                String group = next.getValue();
                                String s = StringsKt.trimEnd(group, new char[] { '.', ',', ')', ']', '」', '。', '，' });
                                final MediaCandidate media = MediaCandidate.fromUrl(s, false);
                                if (media != null && !(media.kind == MediaKind.STREAM && !media.isDirect())) {
                                    text = s;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // With no qualifying link, no dialog is built.
        if (text == null) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.clipboard_media_title);
        builder.setMessage(text);
        // The positive button runs ClipboardMediaAction tag 0 and the neutral one runs tag 1, both
        // with the found link. Cancel only closes the dialog.
        final AlertDialog.Builder withPlay =
                builder.setPositiveButton(R.string.media_play_here, new ClipboardMediaAction(this, text, (byte) 0));
        final ClipboardMediaAction download = new ClipboardMediaAction(this, text, (byte) 1);
        final AlertDialog.Builder params = withPlay;
        final CharSequence neutralText = params.getContext().getText(R.string.action_download);
        params.setNeutralButton(neutralText, download);
        // Stored so that later checks can see the dialog is still showing.
        clipboardDialog = withPlay.setNegativeButton(R.string.action_cancel, null).show();
    }

    public final StateModel getViewModel() {
        return viewModel;
    }

    /**
     * The theme the window's content follows (the window mode's theme, see onCreate).
     */
    public final StateFlow getSettings() {
        return getAppThemeStateFlow();
    }

    public final BrowserPresenter getPresenter() {
        return presenter;
    }

    /**
     * The callback is stored in mediaLauncher, replacing any earlier one. The hub is addressed by
     * class name, with an incognito extra, and its result returns through the tag-5 callback
     * registered in the constructor.
     */
    public final void openMediaHub(MediaCallback action) {
        mediaLauncher = action;
        final boolean incognito = this instanceof IncognitoBrowserActivity;
        final Intent intent = new Intent().setClassName(this, "com.zenveria.app.media.player.MediaHubActivity");
        intent.putExtra("incognito", incognito);
        mediaHubLauncher.launch(intent);
    }

    /**
     * forceLight selects hiding versus showing; darkIcons selects which mask is hidden. Showing
     * uses mask 519 in every case.
     */
    public final void setSystemBarsStyle(final boolean forceLight, final boolean darkIcons) {
        Window w = getWindow();
        View decorView = getWindow().getDecorView();
        final SoftwareKeyboardControllerCompat windowHolder = new SoftwareKeyboardControllerCompat(decorView);
        final WindowInsetsControllerCompat p;
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            p = new WindowInsetsControllerCompat(w, decorView);
        } else if (android.os.Build.VERSION.SDK_INT >= 30) {
            p = new WindowInsetsControllerCompat(w, decorView);
        } else if (android.os.Build.VERSION.SDK_INT >= 26) {
            p = new WindowInsetsControllerCompat(w, decorView);
        } else {
            p = new WindowInsetsControllerCompat(w, decorView);
        }
        if (forceLight) {
            // When hiding, behavior 2 is set and either mask 519 or mask 1 is hidden.
            p.setSystemBarsBehavior(2);
            if (darkIcons) {
                p.hide(519);
            } else {
                p.hide(1);
            }
        } else {
            p.setSystemBarsBehavior(1);
            // Since 519 is odd, it includes bit 1, so this show call reverses either hide call
            // above.
            p.show(519);
        }
    }
}
