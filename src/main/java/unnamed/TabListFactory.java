/*
 * Stores eight tx5 inputs for a binding whose get picks its result by id; the constructor fixes id
 * at -1 and the switch has only a default branch, so each get call throws IllegalStateException
 * naming that id.
 */
package unnamed;

/**
 * The tab list binding of the browser activity (eight inputs, one case).
 */
public final class TabListFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    public final tx5 p5;
    public final tx5 p6;
    public final tx5 p7;
    public final tx5 p8;
    public final byte id;

    public TabListFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, tx5 p7, tx5 p8) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        // No constructor argument sets id, so every instance gets -1.
        this.id = (byte) -1;
    }

    @Override
    public final Object get() {
        switch (id) {
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
