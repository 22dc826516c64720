package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of three-provider bindings; kind 26 is the activity component builder
 * (createSelfBinding): an activity sets modelLabel and viewLabel, then calls build().
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class ds implements tx5 {
    public final AppComponents component;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final byte kind;
    /**
     * Builder input: true makes the activity always dark.
     */
    public Boolean modelLabel;
    /**
     * Builder input: the activity the component is built for.
     */
    public Activity viewLabel;

    public ds(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.kind = kind;
        this.component = null;
    }

    public ds(AppComponents component, byte kind) {
        this.component = component;
        this.p0 = null;
        this.p1 = null;
        this.p2 = null;
        this.kind = kind;
    }

    /**
     * Both builder inputs are required, as a Dagger builder requires its bound instances.
     */
    public final ActivityComponent build() {
        if (modelLabel == null) {
            throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
        }
        if (viewLabel == null) {
            throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new ActivityComponent(component, modelLabel, viewLabel);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 26:
                // A provider of the builder hands out a fresh builder each time.
                return new ds(component, (byte) 26);
            case 24:
                return new NetworkMonitor((CoroutineScope) p0.get(), (ConnectivityManager) p1.get(), (SettingsStore) p2.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
