/*
 * Holds another tx5 provider in p1 and an id; get() switches on the id, whose only branch is
 * default, so it throws IllegalStateException naming that id.
 */
package unnamed;

/**
 * An adapter binding (case 25).
 */
public final class AdapterFactory implements tx5 {
    public final tx5 p1;
    public final byte id;

    public AdapterFactory(tx5 p1, byte id) {
        this.p1 = p1;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
