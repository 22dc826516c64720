package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app graph's bindings the browser activity needs that the graph did not have, by case id:
 * 0 the black status bar setting, 1 the browser view model, 2 the vault store, 3 the tab session
 * store, 4 the navigation controller, 5 the home page configuration, 6 the app updater. Built with a name only, it stands for a binding the activity
 * passes on but no job has built yet.
 */
public final class BrowserBindings implements tx5 {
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
                return new HomeConfigRepository((Context) p1.get(), (CoroutineDispatchers) p2.get());
            case 6:
                return new AppUpdater((Context) p1.get());
            default:
                throw new IllegalStateException("Binding " + name + " is not written yet");
        }
    }
}
