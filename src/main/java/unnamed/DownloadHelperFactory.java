/*
 * A provider that builds a new DownloadHelper from its four providers on each get when id is 1,
 * and throws for any other id.
 */
package unnamed;

/**
 * The browser's download helper (case 1).
 */
public final class DownloadHelperFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final byte id;

    public DownloadHelperFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 1:
                // The providers themselves, not their values, become the helper's queue, notifier,
                // codec and dispatchers, in that order.
                return new DownloadHelper(p1, p2, p3, p4);
            default:
                // For example, id 2 throws with its id in the message.
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
