package unnamed;

/**
 * Two-input bindings (cases 5, 12, 14).
 */
public final class DuoFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final byte id;

    public DuoFactory(tx5 p1, tx5 p2, byte id) {
        this.p1 = p1;
        this.p2 = p2;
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
