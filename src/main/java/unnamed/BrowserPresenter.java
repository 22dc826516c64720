package unnamed;

import android.net.Uri;
import android.util.Patterns;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.browser.BrowserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The browser window's presenter: it outlives a recreated activity (activity is set in onCreate
 * and cleared in onDestroy), owns the tab model and turns actions (intents, key shortcuts, the
 * address field) into tab operations. Its inputs come as providers; it builds the ones it uses.
 */
public final class BrowserPresenter {
    /**
     * The page a new tab opens when nothing else is asked for; the stored home page setting uses
     * the same address.
     */
    public static final String HOME_URL = "about:home";
    /**
     * The actions the toolbar menu offers, in menu order.
     */
    public static final List<KeyShortcut> DEFAULT_ACTIONS =
            List.of(KeyShortcut.CTRL_T, KeyShortcut.CTRL_R, KeyShortcut.CTRL_W);

    public BrowserActivity activity;
    /**
     * The presenter's own jobs run on the main thread; onDestroy cancels the scope.
     */
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    public final BrowserController engine;
    public final TabModel tabs;
    public final TabLookup space;
    public final TabSessionStore sessionStore;
    public final boolean incognito;
    public final boolean webApp;
    public final BrowserApp application;
    /**
     * true once the current space's record was looked up (PresenterTask 6).
     */
    public boolean attached;
    public final ArrayList<Job> jobs = new ArrayList<>();
    public final HashMap<Object, Job> keyedJobs = new HashMap<>();
    public boolean resumed;
    /**
     * Set while the activity leaves the foreground on purpose (a picker, the lock screen), so the
     * tabs keep their mode.
     */
    public boolean pauseSuppressed;
    /**
     * The latest result of a launcher that has no handler of its own (file picker, permissions,
     * camera); what started the launcher waits for it here.
     */
    public final MutableStateFlow<ActivityResultReceived> lastResult = StateFlowKt.MutableStateFlow(null);

    /**
     * The selected tab's back/forward state (the tab model's navigation).
     */
    public final StateFlow<ViewerState> uiState;
    /** What the search bar, the site header and the screen body show (kept in step with the tabs). */
    public final SearchState searchState = new SearchState();
    /** Runs the actions (handleBrowserAction). */
    public final BrowserViewModel viewModel;
    /** The open tab switcher's callback; null while it is closed (BrowserActivity.showTabSwitcher). */
    public final MutableStateFlow<TabSwitcherCallback> tabSwitcher = StateFlowKt.MutableStateFlow(null);
    /** The find bar (Ctrl+F) on the shown tab's page. */
    public final FindBarState findInPage;
    /** The page menu's state (TabUiState). */
    public final TabUiState pageMenu;
    /** The tools dialog and the page-watch interval menu (ToolsMenus). */
    public final ToolsState tools = new ToolsState(this);
    /** Opens the player for a stream a tab hands over (HlsStreamCollector). */
    public final PlayerLauncher launcher = new PlayerLauncher(this);
    /** The window's fullscreen custom view (followCustomView). */
    public final MutableStateFlow<WindowViewState> viewState = StateFlowKt.MutableStateFlow(new WindowViewState(null));

    public BrowserPresenter(
            tx5 controllerFactory,
            tx5 readerFactory,
            tx5 database,
            tx5 bookmarkStore,
            tx5 historyStore,
            tx5 appContext,
            tx5 historyModule,
            tx5 vaultStore,
            tx5 fileSource,
            tx5 sessionRestore,
            tx5 tabListFactory,
            tx5 tabModel,
            tx5 session,
            tx5 tabStateFactory,
            tx5 tabSessionStore,
            tx5 history,
            tx5 bookmarks,
            tx5 mediaSessionModel,
            tx5 tasks,
            tx5 historyFactory,
            tx5 siteSettings,
            tx5 pdfModule,
            tx5 incognitoFlag,
            tx5 webAppFlag,
            tx5 fileDuo,
            tx5 adBlocker,
            tx5 trackerBlocker,
            tx5 secureUpgrade,
            tx5 syncSettings,
            tx5 syncState,
            tx5 syncQueue,
            tx5 syncLog,
            tx5 layoutSettings,
            tx5 displaySettings,
            tx5 currentSpace,
            tx5 ttsEngine,
            tx5 passwordFactory,
            tx5 dispatchers,
            tx5 themeState,
            tx5 jsonCodec,
            tx5 extensionFactory,
            tx5 profileStore,
            tx5 modeSettings,
            tx5 downloadSettings,
            tx5 downloadHelper,
            tx5 downloadSettingsFactory,
            tx5 downloadQueue,
            BrowserApp application) {
        this.application = application;
        this.viewModel = new BrowserViewModel(this);
        this.engine = (BrowserController) controllerFactory.get();
        this.tabs = (TabModel) tabModel.get();
        this.space = (TabLookup) currentSpace.get();
        this.sessionStore = (TabSessionStore) tabSessionStore.get();
        this.incognito = (Boolean) incognitoFlag.get();
        this.webApp = (Boolean) webAppFlag.get();
        this.uiState = tabs.getNavigation();
        // An incognito window records no visits.
        if (!incognito) tabs.history = (HistoryStore) historyStore.get();
        // The tabs create their pages through the web layer of this window.
        tabs.attach(engine.view, application.getAssets(), (CoroutineDispatchers) dispatchers.get(), scope);
        // A tab's full-screen video shows as the screen's full-screen state.
        tabs.fullscreen = ((StateModel) application.startupCoordinator.browserViewModel.get()).fullscreen;
        searchState.follow(tabs, scope);
        findInPage = new FindBarState(tabs, scope);
        pageMenu = new TabUiState(this);
        StreamPlaybackKt.followCustomView(this);
    }

    /** Whether a page's video is fullscreen. */
    public final boolean getInFullscreen() {
        return viewState.getValue().getCustomView() != null;
    }

    /** A tab session's event runs as the browser's action. */
    public final void handleSessionEvent(WebViewController session, BrowserAction event) {
        viewModel.dispatch(event);
    }

    /**
     * Runs one event: a BrowserAction (the screen's, an intent's OpenIntentAction, a key shortcut's
     * NavigationAction, a launcher result) through handleBrowserAction on the view model; the edge
     * swipe's NavigateEvent on the tab model.
     */
    public final void onEvent(Object event) {
        dispatch(event);
    }

    public final void dispatch(Object action) {
        if (action instanceof SearchSuggestionClickEvent) {
            // A suggestion opens in the shown tab: an address loads, a search suggestion's words are searched.
            viewModel.dispatch(new Search(((SearchSuggestionClickEvent) action).webPage.url()));
        } else if (action instanceof ScrollDone) {
            searchState.scrollToIndex.setIntValue(-1);
        } else if (action instanceof MenuClickEvent) {
            PageMenu.run(this, ((MenuClickEvent) action).menuSelection);
        } else if (action instanceof BrowserAction) {
            viewModel.dispatch((BrowserAction) action);
        } else if (action instanceof NavigateEvent) {
            NavDirection direction = ((NavigateEvent) action).direction;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateTask(tabs, direction));
        } else if (action instanceof OpenIntentAction) {
            viewModel.dispatch(((OpenIntentAction) action).action);
        } else if (action instanceof NavigationAction) {
            shortcut(((NavigationAction) action).shortcut);
        } else if (action instanceof AddressAction) {
            viewModel.dispatch(new Search(((AddressAction) action).text));
        }
    }

    /** The open download dialog (DownloadPromptWindow), while one asks. */
    public DownloadPromptWindow downloadPrompt;

    /**
     * The download dialog's answer (its confirm's SearchRequestTask, or null from its dismiss):
     * a confirmed choice goes to the download engine and the asking callback hears whether it did.
     */
    public final void chooseDownload(DownloadChoice choice) {
        DownloadPromptWindow prompt = downloadPrompt;
        downloadPrompt = null;
        if (prompt != null) prompt.answer(choice);
    }

    /** The text submitted in the search field: closes the search and loads or searches it in the shown tab. */
    public final void submit(String text) {
        dispatch(new Search(text));
    }

    /** A suggestion's trailing button: the suggestion opens in a new tab. */
    public final void openInNewTab(LabelProvider item) {
        String url = addressToUrl(item.url(), tabs.settings.searchEngines.current());
        if (url == null) return;
        searchState.panelOpen.setValue(false);
        dispatch(new OpenLinks(List.of(url), false));
    }

    /** The site header's copy button: the shown page's address goes to the clipboard. */
    public final void copyPageAddress() {
        BrowserTab current = tabs.current();
        if (current == null || activity == null) return;
        viewModel.getNavigator().copyToClipboard(current.url.getValue());
    }

    private void shortcut(KeyShortcut key) {
        List<BrowserTab> list = tabs.list;
        BrowserTab current = tabs.current();
        int index = current == null ? -1 : list.indexOf(current);
        switch (key) {
            case CTRL_T:
                // A new tab opens the home page the settings name, as OPEN_HOME does.
                dispatch(NewTab.INSTANCE);
                break;
            case CTRL_W:
                dispatch(CloseCurrentTab.INSTANCE);
                break;
            case CTRL_TAB:
                if (!list.isEmpty()) dispatch(new SelectTab(list.get((index + 1) % list.size()).id));
                break;
            case CTRL_SHIFT_TAB:
                if (!list.isEmpty()) dispatch(new SelectTab(list.get((index - 1 + list.size()) % list.size()).id));
                break;
            case CTRL_R:
                dispatch(Reload.INSTANCE);
                break;
            case CTRL_Q:
                if (activity != null) activity.finish();
                break;
            case CTRL_F:
                findInPage.show();
                break;
            case SEARCH:
                // Both open the search, whose field takes the cursor.
                dispatch(new FocusAddressBar(null));
                break;
            default: {
                // ALT_0 to ALT_9: ALT_1 is the first tab, ALT_0 the tenth.
                int n = key.ordinal() - KeyShortcut.ALT_0.ordinal();
                int target = n == 0 ? 9 : n - 1;
                if (target < list.size()) dispatch(new SelectTab(list.get(target).id));
                break;
            }
        }
    }

    /**
     * An address as typed: a URL (with or without scheme) is loaded as it is, other words are a
     * search with the search engine (SearchUrls.build). Blank input is ignored.
     */
    public static String addressToUrl(String text, SearchEngine engine) {
        String t = text.trim();
        if (t.isEmpty()) return null;
        Uri uri = Uri.parse(t);
        String scheme = uri.getScheme();
        if (scheme != null && (t.contains("://") || scheme.equals("about") || scheme.equals("data")
                || scheme.equals("javascript"))) {
            return t;
        }
        if (!t.contains(" ") && Patterns.WEB_URL.matcher(t).matches()) {
            return "https://" + t;
        }
        return SearchUrls.build(engine, t);
    }
}
