/*
 * Keeps the BrowserModule and four tx5 providers given to its constructor for the get call that
 * tx5 requires, which picks its result by switching on the byte id.
 */
package unnamed;

/**
 * The BrowserModule binding of the window mode (incognito, web app, second window).
 */
public final class WindowModeFactory implements tx5 {
    public final BrowserModule module;
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final tx5 p4;
    /**
     * The constructor fixes this at -1.
     */
    public final byte id;

    public WindowModeFactory(BrowserModule module, tx5 p1, tx5 p2, tx5 p3, tx5 p4) {
        this.module = module;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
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
