package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One tab of a browser window: its address, its page (the web layer's WebViewController, created
 * by the tab model) and how it is shown.
 */
public final class BrowserTab {
    public final int id;
    public final MutableStateFlow<String> url;
    public TabMode mode = TabMode.NORMAL;
    public WebViewController controller;

    public BrowserTab(int id, String url) {
        this.id = id;
        this.url = StateFlowKt.MutableStateFlow(url);
    }

    public final MutableStateFlow<String> getUrl() {
        return url;
    }
}
