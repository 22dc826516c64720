package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The app-wide part of the browser screen: the search address words typed into the address
 * field go to (the query is appended), and whether a page shows a video full screen (the web
 * layer sets it; the window then turns to landscape and hides the system bars).
 */
public final class BrowserViewState {
    /**
     * The search engine choice (SearchEngineProvider) is not in the build yet; searches go to the
     * engine the home page setting suggests (HomepageLambda).
     */
    public static final String DEFAULT_SEARCH = "https://duckduckgo.com/?q=";

    public final String searchUrl;
    public final MutableStateFlow<Boolean> fullscreen;

    public BrowserViewState(String searchUrl, MutableStateFlow<Boolean> fullscreen) {
        this.searchUrl = searchUrl;
        this.fullscreen = fullscreen;
    }
}
