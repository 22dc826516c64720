/*
 * Builds the browser controller on request. Fourteen providers are kept in order and passed
 * unchanged to the BrowserController constructor, which reads its view from the third and its
 * launch intent from the sixth.
 */
package unnamed;

/**
 * The browser engine the presenter drives: window, view, tab model, launch intent and tasks.
 */
public final class BrowserControllerFactory implements tx5 {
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
    public final tx5 p11;
    public final tx5 p12;
    public final tx5 p13;
    public final tx5 p14;
    /**
     * The only constructor sets this to -1, so get always takes the first branch.
     */
    public final byte id;

    public BrowserControllerFactory(tx5 p1, tx5 p2, tx5 p3, tx5 p4, tx5 p5, tx5 p6, tx5 p7, tx5 p8, tx5 p9, tx5 p10, tx5 p11, tx5 p12, tx5 p13, tx5 p14) {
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
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.id = (byte) -1;
    }

    @Override
    public final Object get() {
        // Each call creates a new controller, and with it a new background scope, rather than
        // reusing one.
        switch (id) {
            case -1:
                return new BrowserController(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
