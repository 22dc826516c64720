/*
 * Builds the value of a binding picked by id from three providers; only id 2 is handled, yielding
 * ModeSettings.
 */
package unnamed;

import android.content.Context;

/**
 * The browser activity's three-input bindings, by case id (case 2: the window mode's settings).
 */
public final class TernaryFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final byte id;

    public TernaryFactory(tx5 p1, tx5 p2, tx5 p3, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 2:
                // Each get() runs on every call, so a new ModeSettings is built each time; a
                // provider of the wrong type throws ClassCastException.
                return new ModeSettings((Boolean) p1.get(), (SettingsStore) p2.get(), (Context) p3.get());
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
