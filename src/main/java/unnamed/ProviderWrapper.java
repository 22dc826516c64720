package unnamed;

/**
 * The @AssistedFactory implementation over the search suggestion binding (TripleFactory case 4).
 */
public final class ProviderWrapper {
    public ProviderWrapper(TripleFactory factory) {
    }
}
