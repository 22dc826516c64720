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
    /** The page's title, load progress (0-100) and load state, as its WebViewController reports them. */
    public final MutableStateFlow<String> title = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<Integer> progress = StateFlowKt.MutableStateFlow(100);
    public final MutableStateFlow<LoadingState> loading = StateFlowKt.MutableStateFlow(LoadingState.IDLE);
    /** The page's favicon (the chrome client's iconChannel); null until the page gives one. */
    public final MutableStateFlow<android.graphics.Bitmap> icon = StateFlowKt.MutableStateFlow(null);
    public TabMode mode = TabMode.NORMAL;
    public WebViewController controller;
    /** The group the tab belongs to (TabModel.moveTab); null: none. */
    public TabGroup group;

    public BrowserTab(int id, String url) {
        this.id = id;
        this.url = StateFlowKt.MutableStateFlow(url);
    }
}
