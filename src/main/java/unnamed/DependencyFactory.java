package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of two-provider bindings (the second is the dispatchers), through the module when one is
 * given. Kind 6 is the factory TaskFactory builds StorageHolders from: it reads primary and dispatchers itself.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class DependencyFactory implements tx5 {
    public final LanguagePrefs module;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final byte kind;

    public DependencyFactory(javax.inject.Provider p0, javax.inject.Provider p1, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
        this.module = null;
    }

    public DependencyFactory(LanguagePrefs module, javax.inject.Provider p0, javax.inject.Provider p1, byte kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 9:
                return new WorkspaceRepository((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get());
            case 8:
                return new PageFetcher((OkHttpFactory) p0.get(), (CoroutineDispatchers) p1.get());
            case 4:
                return new DownloadDatabase((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get());
            case 2:
                return new FileHolder((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get());
            case 6:
                // An assisted factory: each StorageHolder also needs its own action, so only
                // TaskFactory.create builds them and nothing provides one without it.
                throw new IllegalStateException("Kind 6 builds through TaskFactory.create(action)");
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
