package unnamed;

/**
 * Five-input bindings of the browser activity. Case 25 (the web container) is built by
 * ContainerHolder from these providers, not by get(); the providers stay public for it.
 */
public final class QuintFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final byte id;

    public QuintFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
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
