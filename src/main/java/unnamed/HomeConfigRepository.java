package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The home page configuration: the address new tabs open (about:home for the built-in home
 * page). HomeConfigLoader reads the stored value when a window starts.
 */
public final class HomeConfigRepository {
    public final Context context;
    public final CoroutineDispatchers dispatchers;
    public final MutableStateFlow<String> homePage = StateFlowKt.MutableStateFlow(BrowserPresenter.HOME_URL);

    public HomeConfigRepository(Context context, CoroutineDispatchers dispatchers) {
        this.context = context;
        this.dispatchers = dispatchers;
    }

    /**
     * Reads the stored home page (prefs "home_config", key "url"); blocking, run on dispatchers.io.
     */
    public final void load() {
        String url = context.getSharedPreferences("home_config", Context.MODE_PRIVATE)
                .getString("url", BrowserPresenter.HOME_URL);
        homePage.setValue(url);
    }
}
