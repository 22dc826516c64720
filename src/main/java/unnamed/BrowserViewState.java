package unnamed;

/**
 * The app-wide part of the browser screen: the search address words typed into the address
 * field go to (the query is appended).
 */
public final class BrowserViewState {
    /**
     * The search engine choice (SearchEngineProvider) is not in the build yet; searches go to the
     * engine the home page setting suggests (HomepageLambda).
     */
    public static final String DEFAULT_SEARCH = "https://duckduckgo.com/?q=";

    public final String searchUrl;

    public BrowserViewState(String searchUrl) {
        this.searchUrl = searchUrl;
    }
}
