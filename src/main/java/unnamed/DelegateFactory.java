/*
 * Returns the wrapped provider's value when id is 11; every other id throws IllegalStateException.
 */
package unnamed;

/**
 * Bindings over one factory: case 11 (bookmarks), case 26 (history).
 */
public final class DelegateFactory implements tx5 {
    public final tx5 p1;
    public final byte id;

    public DelegateFactory(tx5 p1, byte id) {
        this.p1 = p1;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 11:
                return p1.get();
            // There is no fallback: an unknown id fails on each get() call.
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
