package unnamed;

import android.content.Intent;

/**
 * Single-input bindings: case 14 (over the tab list factory) and the BrowserModule binding of the
 * launch intent (no case id).
 */
public final class WrappingFactory implements tx5 {
    public final BrowserModule module;
    public final tx5 p1;
    public final byte id;

    public WrappingFactory(tx5 p1, byte id) {
        this.module = null;
        this.p1 = p1;
        this.id = id;
    }

    public WrappingFactory(BrowserModule module, tx5 p1) {
        this.module = module;
        this.p1 = p1;
        this.id = (byte) -1;
    }

    @Override
    public final Object get() {
        switch (id) {
            case -1:
                // null when the activity was restored: the intent is not handled twice
                return module.launchIntent((Intent) p1.get());
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
