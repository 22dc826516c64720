package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.js.UserScripts;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of bindings built from one provider, through the module when one is given.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class ModuleFactory implements tx5 {
    public final LanguagePrefs module;
    public final javax.inject.Provider p0;
    public final byte kind;

    public ModuleFactory(LanguagePrefs module, javax.inject.Provider p0, byte kind) {
        this.module = module;
        this.p0 = p0;
        this.kind = kind;
    }

    public ModuleFactory(javax.inject.Provider p0, byte kind) {
        this.p0 = p0;
        this.kind = kind;
        this.module = null;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return module.appScope((CoroutineDispatchers) p0.get());
            case 1:
                return module.connectivityManager((BrowserApp) p0.get());
            case 2:
                // The application (tabPreviewProvider), which storageProvider reads the app graph
                // of.
                return (Context) p0.get();
            case 3:
                return new UserScripts();
            case 4:
                // The page watcher under the name the job service and settings use
                // (storageProvider): the app's one translateProvider watcher.
                return ComponentAccess.applicationComponent((Context) p0.get()).translateProvider.get();
            case 5:
                return new RecordSource((LocalDatabase) p0.get());
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
