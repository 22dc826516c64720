/*
 * A tx5 binding that keeps a BrowserModule, two input providers and a byte case id; get() switches
 * on that id to choose which binding to build.
 */
package unnamed;

/**
 * BrowserModule bindings that depend on the incognito flag (cases 10, 11).
 */
public final class ModulePairFactory implements tx5 {
    public final BrowserModule module;
    public final tx5 p1;
    public final tx5 p2;
    /**
     * Fixed at construction and read on each get(), so one instance always serves the same case.
     */
    public final byte id;

    public ModulePairFactory(BrowserModule module, tx5 p1, tx5 p2, byte id) {
        this.module = module;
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
