package unnamed;

import com.zenveria.app.BrowserApp;

/**
 * Moved from TaggedHolder (a merged file that stays out of the build): its kind 24, which holds
 * the application and the dispatchers for AppEnvironment. The dispatchers were typed AppConfig
 * there; createEnvironment passes the graph's dispatchers.
 */
public final class AppDispatchersHolder {
    public final byte kind;
    public Object primary;
    public Object secondary;

    public AppDispatchersHolder(BrowserApp app, CoroutineDispatchers appConfig) {
        this.kind = (byte) 24;
        appConfig.getClass();
        this.primary = app;
        this.secondary = appConfig;
    }
}
