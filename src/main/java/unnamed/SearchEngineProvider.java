package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The user's search engine choice (the settings' SearchEngineProvider, tabManager.searchEngines;
 * SearchUrls.build searches with current()).
 */
public final class SearchEngineProvider {
    /** The engine until the user chooses one: the one whose server gives the default suggestions. */
    public static final SearchEngineItem DEFAULT = new SearchEngineItem.SearchEngineDefault("Google",
            new SearchEngine("Google", "https://www.google.com/search?q=%s"));

    public final MutableStateFlow<SearchEngineItem> selected = StateFlowKt.MutableStateFlow(DEFAULT);

    public final SearchEngine current() {
        return selected.getValue().getEngine();
    }

    public final void select(SearchEngineItem item) {
        selected.setValue(item);
    }

    /** The chosen engine, as the general settings' search engine row reads it (HomepageLambda 10). */
    public final Object selected(Object continuation) {
        return selected.getValue();
    }
}
