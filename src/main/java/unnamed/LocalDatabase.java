package unnamed;

import android.content.Context;
import com.zenveria.app.BrowserApp;

/**
 * The app's local database (historyProvider): opened on the application context for this build.
 */
public final class LocalDatabase {
    public final BrowserApp app;
    public final Context context;
    public final AppSettings buildInfo;

    public LocalDatabase(BrowserApp app, Context context, AppSettings buildInfo) {
        this.app = app;
        this.context = context;
        this.buildInfo = buildInfo;
    }
}
