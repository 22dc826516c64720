package unnamed;

/**
 * The @AssistedFactory implementation over the tab source binding (PairFactory case 3).
 */
public final class TabSourceHolder {
    public TabSourceHolder(PairFactory factory) {
    }
}
