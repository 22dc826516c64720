package unnamed;

/**
 * Ten-input bindings of the browser activity. Case 8 (a tab's WebViewController) is built by
 * LayoutHolder from these providers, not by get(); the providers stay public for it.
 */
public final class LargeFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final tx5 p6;
    public final tx5 p7;
    public final tx5 p8;
    public final tx5 p9;
    public final tx5 p10;
    public final byte id;

    public LargeFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, tx5 p7, tx5 p8, tx5 p9, tx5 p10, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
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
