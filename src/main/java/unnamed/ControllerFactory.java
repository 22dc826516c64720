package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of five-provider bindings.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class ControllerFactory implements tx5 {
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;
    public final javax.inject.Provider p3;
    public final javax.inject.Provider p4;
    public final byte kind;

    public ControllerFactory(javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The page watcher (translateProvider) with its page_watches.json store, one for
                // the app. p1, the graph's fileProvider, is the downloads' store here.
                BrowserApp app = (BrowserApp) p0.get();
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) p4.get();
                return new PageWatchRepository(app, new ListRepository(app, dispatchers), (NotificationHelper) p2.get(), (OkHttpFactory) p3.get(), dispatchers);
            }
            case 2:
                return new SpaceStarter((TabLookup) p0.get(), (WorkspaceRepository) p1.get(), (Syncer) p2.get(), (OkHttpFactory) p3.get(), (CoroutineScope) p4.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
