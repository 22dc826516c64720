package unnamed;

import android.content.Context;

import com.zenveria.app.js.ElementHiding;
import com.zenveria.app.js.TextReflow;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app graph's bindings the browser activity needs that the graph did not have, by case id:
 * 0 the black status bar setting, 1 the browser view model, 2 the vault store, 3 the tab session
 * store, 4 the navigation controller, 5 the home page configuration, 6 the app updater; the web
 * layer's objects: 7 the block counter, 8 the blocking exemptions, 9 the certificate policy, 10 text
 * reflow, 11 element hiding, 12 the response cache, 13/14 the download and event stores, 15 the
 * chrome client's tab controller, 16 its registry, 17 the user agent, 18 the data saver, 19 the
 * password scripts, 20 the page theme. Built with a name only, it stands for a binding the activity
 * passes on but no job has built yet.
 */
public final class BrowserBindings implements tx5 {
    /** How long the WebView client may reuse a cached response (one hour). */
    static final long RESPONSE_CACHE_MAX_AGE_SECONDS = 3600L;

    public final tx5 p1;
    public final tx5 p2;
    public final byte id;
    public final String name;

    public BrowserBindings(tx5 p1, tx5 p2, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.id = id;
        this.name = null;
    }

    public BrowserBindings(String name) {
        this.p1 = null;
        this.p2 = null;
        this.id = (byte) -1;
        this.name = name;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return BrowserFlows.blackStatusBar((SettingsStore) p1.get(), (CoroutineScope) p2.get());
            case 1:
                return new StateModel((SettingsStore) p1.get(), (CoroutineScope) p2.get());
            case 2:
                return new VaultStore((Context) p1.get(), (CoroutineDispatchers) p2.get());
            case 3:
                return new TabSessionStore((Context) p1.get(), (CoroutineDispatchers) p2.get());
            case 4:
                return new NavigationController((Context) p1.get(), (CoroutineDispatchers) p2.get());
            case 5:
                return new HomeConfigRepository((LocalDatabase) p1.get(), (CoroutineDispatchers) p2.get());
            case 6:
                return new AppUpdater((Context) p1.get());
            case 7:
                return new BlockCounter((CoroutineScope) p1.get());
            case 8:
                return new Exemptions();
            case 9:
                return new CertificatePolicy();
            case 10:
                // Text reflow on zoom is off until the user turns it on.
                return new TextReflow(false);
            case 11:
                return new ElementHiding();
            case 12:
                return new ResponseCache(RESPONSE_CACHE_MAX_AGE_SECONDS);
            case 13:
                return ((TaskFactory) p1.get()).create(new StorageFile((Context) p2.get(), "downloads"));
            case 14:
                return ((TaskFactory) p1.get()).create(new StorageFile((Context) p2.get(), "events"));
            case 15:
                return new TabController();
            case 16:
                return new OrderedRegistry();
            case 17:
                return new UserAgentProvider((Context) p1.get());
            case 18:
                return new DataSaver((LocalDatabase) p1.get(), (NetworkMonitor) p2.get());
            case 19:
                return new PasswordScripts((PasswordRepository) p1.get(), (CoroutineScope) p2.get());
            case 20:
                return new ThemeSettings();
            default:
                throw new IllegalStateException("Binding " + name + " is not written yet");
        }
    }
}
