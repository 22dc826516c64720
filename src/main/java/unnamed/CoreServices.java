/*
 * Builds a new CoreRepository on each get(), reading six of its seven providers at once, in the
 * repository's constructor order.
 */
package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory of CoreRepository; the request handler is handed over lazily.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class CoreServices implements tx5 {
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final javax.inject.Provider p3;
    public final javax.inject.Provider p4;
    public final javax.inject.Provider p5;
    public final javax.inject.Provider p6;

    public CoreServices(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, javax.inject.Provider p5, javax.inject.Provider p6) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }

    @Override
    public final Object get() {
        // p4 is not called here. It is cast to dagger.internal.Provider, which throws
        // ClassCastException for any other kind of provider, and is then wrapped in a
        // MemoizedProvider passed as the Lazy request handler, so resolving the FeedManager is
        // left to that wrapper. p6 is cast to Boolean.
        return new CoreRepository((RecordSource) p0.get(), (LocalDatabase) p1.get(), (ProxyNodeRepository) p2.get(), (SecondaryRepository) p3.get(),
                new MemoizedProvider<FeedManager>((dagger.internal.Provider) p4), (CoroutineScope) p5.get(), (Boolean) p6.get());
    }
}
