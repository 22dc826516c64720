package unnamed;

import android.app.Activity;

/**
 * Four-input bindings of the browser activity, by case id.
 */
public final class QuadFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final byte id;

    public QuadFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 14:
                // Links the page hands to other apps leave from this activity.
                return new ExternalLinkHandler((Activity) p1.get());
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
