package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of five-provider bindings, through the module when one is given.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
// Not final: createCoreRepository asks whether the form binding is already a Lazy.
public class vb1 implements tx5 {
    public final LanguagePrefs module;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final javax.inject.Provider p3;
    public final javax.inject.Provider p4;
    public final byte kind;

    public vb1(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.kind = kind;
        this.module = null;
    }

    public vb1(LanguagePrefs module, javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, byte kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.kind = kind;
        this.p4 = null;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 24:
            {
                // The subscription manager; the node repository hands its subscription calls to it.
                ProxyNodeRepository nodes = (ProxyNodeRepository) p0.get();
                FeedManager feeds = new FeedManager(nodes, new ParserHolder((byte) 14), (OkHttpFactory) p1.get(), (Syncer) p2.get(), (CoroutineDispatchers) p3.get(), nodes.logger);
                nodes.feeds = feeds;
                return feeds;
            }
            case 10:
                // Only the engine is resolved now; see FileSaver.
                return new FileSaver((DownloadManager2) p0.get(), p1, p2, p3, p4);
            case 6:
                return new PageArchive((BrowserApp) p0.get(), (RedactingService) p1.get(), (PageFetcher) p2.get(), (BookmarkDao) p3.get(), (CoroutineDispatchers) p4.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
