package unnamed;

/**
 * Bindings that hand on one bound instance: case 1 the custom view container, case 2 the
 * activity.
 */
public final class SingleSourceFactory implements tx5 {
    public final tx5 p1;
    public final byte id;

    public SingleSourceFactory(tx5 p1, byte id) {
        this.p1 = p1;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 1:
                return p1.get();
            case 2:
                return p1.get();
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
