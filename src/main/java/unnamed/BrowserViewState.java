package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The app-wide part of the browser screen: the user's search engines (words typed into the
 * address field are searched with the chosen one), and whether a page shows a video full screen
 * (the web layer sets it; the window then turns to landscape and hides the system bars).
 */
public final class BrowserViewState {
    public final SearchEngineProvider searchEngines;
    public final MutableStateFlow<Boolean> fullscreen;

    public BrowserViewState(SearchEngineProvider searchEngines, MutableStateFlow<Boolean> fullscreen) {
        this.searchEngines = searchEngines;
        this.fullscreen = fullscreen;
    }
}
