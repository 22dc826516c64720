package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory of a module binding built from the context, the task factory and the incognito flag.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class StoreFactory implements tx5 {
    public final LanguagePrefs module;
    public final javax.inject.Provider p0;
    public final javax.inject.Provider p1;
    public final javax.inject.Provider p2;

    public StoreFactory(LanguagePrefs module, javax.inject.Provider p0, javax.inject.Provider p1, javax.inject.Provider p2) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public final Object get() {
        // sessionProvider: the files directory's StorageHolder (p2, the incognito flag, is not read)
        return module.storageHolder((BrowserApp) p0.get(), (TaskFactory) p1.get(), 1);
    }
}
