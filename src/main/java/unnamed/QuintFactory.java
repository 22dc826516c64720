package unnamed;

/**
 * Five-provider factories; kind picks the binding. Case 25 is the assisted factory of the
 * chrome client (built by ContainerHolder), so it has no get() of its own.
 */
public final class QuintFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final byte kind;

    public QuintFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, byte kind) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 25:
                throw new IllegalStateException("QuintFactory case 25 builds through ContainerHolder.create(scope)");
            default:
                throw new IllegalStateException("QuintFactory case " + this.kind + " is not written yet");
        }
    }
}
