package unnamed;

/**
 * The @AssistedFactory implementation over the search suggestion binding (TripleFactory case 4).
 */
public final class ProviderWrapper {
    public final TripleFactory factory;

    public ProviderWrapper(TripleFactory factory) {
        this.factory = factory;
    }

    /** The suggestion source the binding builds. */
    public final Object get() {
        return factory.get();
    }
}
