package unnamed;

/**
 * The @AssistedFactory implementation over the tab source binding (PairFactory case 3).
 */
public final class TabSourceHolder {
    public final PairFactory factory;

    public TabSourceHolder(PairFactory factory) {
        this.factory = factory;
    }
}
