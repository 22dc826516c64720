/*
 * An abstract source whose isAllowed accepts every context and request unless a subclass overrides
 * it; subclasses supply createSource.
 */
package unnamed;

public abstract class TrackingSource {

    static {
        new TrackingDefaults();
        new TrackingRegistry();
        new TrackingConfig();
        new TrackingCache();
    }

    public TrackingSource() {
        IndexedSupplier initializer = new IndexedSupplier(this, (byte) 5);
        new Codec(initializer);
    }

    public boolean isAllowed(SourceContext context, SourceRequest request) {
        return true;
    }

    public abstract SourceHandle createSource();
}
