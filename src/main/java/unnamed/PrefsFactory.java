package unnamed;

import android.content.Context;

import com.zenveria.app.BrowserApp;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factories of bindings built on one module binding.
 * Each get() builds a new object; the graph wraps the scoped ones in MemoizedProvider.
 */
public final class PrefsFactory implements tx5 {
    public final javax.inject.Provider p0;
    public final byte kind;

    public PrefsFactory(javax.inject.Provider p0, byte kind) {
        this.p0 = p0;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 13:
                // The activities' PreferenceRepository (printProvider). What module binding 20 (p0)
                // provides to it is not known yet: nothing in the build reads the repository's
                // members, so it is built without it.
                return new PreferenceRepository();
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
