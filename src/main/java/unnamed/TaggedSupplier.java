/*
 * Supplies a value chosen by kind: kind 0 builds a new PluggableComponent from a stored Class on
 * each get, while the other kinds return the stored object cast to the type they expect.
 */
package unnamed;

public final class TaggedSupplier implements ValueSupplier {

    public final byte kind;
    public final Object value;

    public TaggedSupplier(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The value is a class instantiated through its no-argument constructor.
                Class type = (Class) this.value;
                try {
                    // Every call creates a new instance; any reflective failure, such as a missing
                    // public no-argument constructor or a constructor that throws, is rethrown as
                    // IllegalStateException.
                    return (PluggableComponent) type.getConstructor((Class[]) null).newInstance((Object[]) null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            case 1: {
                return (PluggableComponent) this.value;
            }
            case 2: {
                return (SharedService) this.value;
            }
            case 3: {
                return (SharedConfig) this.value;
            }
            // Kind 4 and any other value cast to SharedHandler.
            default: {
                return (SharedHandler) this.value;
            }
        }
    }
}
