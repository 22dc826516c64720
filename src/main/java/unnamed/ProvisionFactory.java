package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of four-provider bindings, through the module when one is given.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class ProvisionFactory implements tx5 {
    public final LanguagePrefs module;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final javax.inject.Provider p3;
    public final byte kind;

    public ProvisionFactory(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.kind = kind;
        this.module = null;
    }

    public ProvisionFactory(LanguagePrefs module, javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, byte kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 6:
                return new CacheLoader((SourceFactory) p0.get(), (OkHttpFactory) p1.get(), (CoroutineDispatchers) p2.get(), (SettingsStore) p3.get());
            case 9:
                return new MediaViewModel((BrowserApp) p0.get(), (Syncer) p1.get(), (CoroutineDispatchers) p2.get(), (SettingsStore) p3.get());
            case 11:
                return new WebViewRepository((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get(), (CoroutineScope) p2.get(), (SettingsStore) p3.get());
            case 7:
                return new PageLoader((BrowserApp) p0.get(), (ArchiveCache) p1.get(), (CoroutineScope) p2.get(), (CoroutineDispatchers) p3.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
