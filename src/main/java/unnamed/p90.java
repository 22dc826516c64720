/*
 * Builds objects for the injection graph from eight javax.inject providers chosen by kind. For
 * kind 0, get() calls every provider in order p0 to p7, casts each result to the matching
 * DownloadManager2 constructor parameter and builds a new manager. A provider that yields another
 * type makes get() fail with ClassCastException. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of eight-provider bindings; the constructor without a case id is case 0.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class p90 implements tx5 {
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final javax.inject.Provider p3;
    public final javax.inject.Provider p4;
    public final javax.inject.Provider p5;
    public final javax.inject.Provider p6;
    public final javax.inject.Provider p7;
    public final byte kind;

    public p90(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, javax.inject.Provider p5, javax.inject.Provider p6, javax.inject.Provider p7) {
        // Fixes kind at 0, the only case get() builds.
        this(p0, p1, p2, p3, p4, p5, p6, p7, (byte) 0);
    }

    public p90(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, javax.inject.Provider p5, javax.inject.Provider p6, javax.inject.Provider p7, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The providers are asked again on every get(), so an unscoped provider gives each
                // new manager fresh dependencies.
                return new DownloadManager2((BrowserApp) p0.get(), (CoroutineScope) p1.get(), (OkHttpFactory) p2.get(), (FileHolder) p3.get(), (LocalDatabase) p4.get(), (NetworkMonitor) p5.get(), (SettingsStore) p6.get(), (ProfileRepository) p7.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
