/*
 * Builds a binding's object on each get call by switching on kind: kind 3 casts the values of the
 * seven providers, p0 through p6 in order, to ContentSyncHolder's constructor arguments, and any
 * other kind throws IllegalStateException.
 */
package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of seven-provider bindings.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class AssemblyFactory implements tx5 {
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final javax.inject.Provider p3;
    public final javax.inject.Provider p4;
    public final javax.inject.Provider p5;
    public final javax.inject.Provider p6;
    /**
     * Chooses the branch of get; 3 is the only value that builds an object.
     */
    public final byte kind;

    public AssemblyFactory(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, javax.inject.Provider p5, javax.inject.Provider p6, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 3:
                // Each provider's get runs here in p0-to-p6 order, so a value of the wrong type
                // fails with ClassCastException before the holder exists.
                return new ContentSyncHolder((LocalDatabase) p0.get(), (SourceFactory) p1.get(), (CacheLoader) p2.get(), (CoroutineScope) p3.get(), (CoroutineDispatchers) p4.get(), (SettingsStore) p5.get(), (Boolean) p6.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
