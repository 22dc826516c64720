package unnamed;

/**
 * The browser activity's bindings without inputs (Dagger's no-argument factories). DEFAULT is the
 * tab storage: by position it is what WebViewController takes as tabStorage (LargeFactory case
 * 8) and TabActivityTracker as its storage; the web layer owns that class.
 */
public final class EmptyFactories implements tx5 {
    public static final EmptyFactories DEFAULT = new EmptyFactories((byte) 0);

    public final byte id;

    public EmptyFactories(byte id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        if (id == 0) return new TabStorage();
        throw new IllegalStateException("Binding " + id + " is not written yet");
    }
}
