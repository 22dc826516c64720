/*
 * Builds one object per call to get(), choosing the type by kind and filling its constructor from
 * the three providers in order. Kinds 1, 0 and 2 go through the LanguagePrefs module, so they need
 * the five-argument constructor; the other kinds build their type directly.
 */
package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of three-provider bindings, through the module when one is given.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class ComponentFactory implements tx5 {
    /**
     * Null when built with the four-argument constructor, so any module-backed kind then throws
     * NullPointerException in get().
     */
    public final LanguagePrefs module;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final byte kind;

    /**
     * Leaves module null, so an instance built here is only usable for kinds 11, 10, 12 and 7.
     */
    public ComponentFactory(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.kind = kind;
        this.module = null;
    }

    public ComponentFactory(LanguagePrefs module, javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, byte kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Each provider is asked again on every call, and each cast throws ClassCastException if a
        // provider yields a type other than the one its slot expects.
        switch (kind) {
            case 11:
                return new LocalDatabase((BrowserApp) p0.get(), (Context) p1.get(), (AppSettings) p2.get());
            case 10:
                return new ProxyNodeRepository((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get(), (SettingsStore) p2.get());
            case 12:
                return new SecondaryRepository((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get(), (SettingsStore) p2.get());
            case 1:
                return module.okHttpFactory((CoroutineScope) p0.get(), (CoroutineDispatchers) p1.get(), (TabRouter) p2.get());
            case 0:
                // speedDialProvider and requestProvider (case 2): StorageHolders of the task
                // factory (p2, the incognito flag, is not read)
                return module.storageHolder((BrowserApp) p0.get(), (TaskFactory) p1.get(), 0);
            // Differs from case 0 only in the last argument passed to storageHolder.
            case 2:
                return module.storageHolder((BrowserApp) p0.get(), (TaskFactory) p1.get(), 2);
            case 7:
                return new SourceFactory((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get(), (SettingsStore) p2.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
