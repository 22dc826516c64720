package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of two-provider bindings; kind picks the binding.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class BindingFactory implements tx5 {
    public final LanguagePrefs module;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final byte kind;

    public BindingFactory(javax.inject.Provider p0, javax.inject.Provider p1, byte kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
        this.module = null;
    }

    public BindingFactory(LanguagePrefs module, javax.inject.Provider p0, javax.inject.Provider p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        // Not a case id of the two-provider form: the module binding is case -1 (clipboardSource).
        this.kind = -1;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case -1:
                // clipboardSource: the user scripts directory's StorageHolder
                return module.storageHolder((BrowserApp) p0.get(), (TaskFactory) p1.get(), 3);
            case 3:
                return new BookmarkDao((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get());
            case 4:
                return new TabLookup((BrowserApp) p0.get(), (WorkspaceRepository) p1.get());
            case 15:
                return new SpaceSession((WorkspaceRepository) p0.get(), (TabLookup) p1.get());
            case 10:
                return new DownloadRepository((BrowserApp) p0.get(), (DownloadDatabase) p1.get());
            case 7:
                return new HistoryStore((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get());
            case 13:
                return new ProfileRepository((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get());
            case 9:
                return new ArchiveCache((BrowserApp) p0.get(), (CoroutineDispatchers) p1.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
