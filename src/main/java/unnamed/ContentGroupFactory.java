/*
 * Keeps three providers and a byte id chosen by the caller; get() switches on that id, and its
 * default branch throws IllegalStateException carrying the id.
 */
package unnamed;

/**
 * A content group binding (case 3).
 */
public final class ContentGroupFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final byte id;

    public ContentGroupFactory(tx5 p1, tx5 p2, tx5 p3, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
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
