package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory of an eight-provider binding.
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

    public p90(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, javax.inject.Provider p5, javax.inject.Provider p6, javax.inject.Provider p7) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("Binding is not written yet");
    }
}
