package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of three-provider bindings; kind 26 holds the component itself (createSelfBinding).
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class ds implements tx5 {
    public final AppComponents component;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final byte kind;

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

    @Override
    public final Object get() {
        switch (kind) {
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
