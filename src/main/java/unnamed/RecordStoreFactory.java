package unnamed;

/**
 * The bookmark (case 0) and history (case 1) stores of the browser activity.
 */
public final class RecordStoreFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final tx5 p6;
    public final byte id;

    public RecordStoreFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                // The window's bookmarks are the application's store (bookmarkStore).
                return p2.get();
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
