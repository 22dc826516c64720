package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The user's search engine choice (the settings' searchEngines; SearchUrls.build searches with
 * current()).
 */
public final class SearchEngines {
    /** The engine until the user chooses one: the one the home page setting suggests (duckduckgo.com). */
    public static final SearchEngine DEFAULT = new SearchEngine("DuckDuckGo", "https://duckduckgo.com/?q=%s");

    public final MutableStateFlow<SearchEngine> selected = StateFlowKt.MutableStateFlow(DEFAULT);

    public final SearchEngine current() {
        return selected.getValue();
    }

    public final void select(SearchEngine engine) {
        selected.setValue(engine);
    }
}
