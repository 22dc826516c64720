package unnamed;

/**
 * Two-input bindings (case 7: files).
 */
public final class BinaryFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final byte id;

    public BinaryFactory(tx5 p1, tx5 p2, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 7:
                // The WebView client's settings store: the app's SettingsStore.
                return p1.get();
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
