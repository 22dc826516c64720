package unnamed;

/**
 * Factories of the bindings whose class needs no input (Dagger's InstanceHolder.INSTANCE
 * factories; the first commit reaches them through static fields R8 moved into unrelated
 * classes: BrowserAction.DEFAULT, hr1.F, kq8.u0). Each get() builds a new object; the graph
 * wraps them in MemoizedProvider. Which class each kind builds is not known yet: no code in the
 * build reads these bindings.
 */
public final class NoInputFactory implements tx5 {
    public final byte kind;

    public NoInputFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                throw new IllegalStateException("Binding " + kind + " is not written yet");
        }
    }
}
