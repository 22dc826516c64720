/*
 * A tx5 binding that, for case id 11, returns BrowserModule.themeState built from its two inputs;
 * any other id throws IllegalStateException.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * BrowserModule bindings with two inputs, by case id (case 11: the window's theme).
 */
public final class ModuleTripleFactory implements tx5 {
    public final BrowserModule module;
    public final tx5 p1;
    public final tx5 p2;
    public final byte id;

    public ModuleTripleFactory(BrowserModule module, tx5 p1, tx5 p2, byte id) {
        this.module = module;
        this.p1 = p1;
        this.p2 = p2;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 11:
                // Both providers are read again on every get(), p1 before p2. p1 must yield a
                // ModeSettings and p2 a CoroutineScope, or the casts throw ClassCastException.
                return module.themeState((ModeSettings) p1.get(), (CoroutineScope) p2.get());
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
