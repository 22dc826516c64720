/*
 * Holds a provider p1 and a byte id; get() dispatches on id, and an id with no case throws
 * IllegalStateException naming it.
 */
package unnamed;

/**
 * A binding over the tab session factory (case 15).
 */
public final class WrapperFactory implements tx5 {
    public final tx5 p1;
    public final byte id;

    public WrapperFactory(tx5 p1, byte id) {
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
