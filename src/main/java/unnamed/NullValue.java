/*
 * Provides NULL, one shared instance wrapping its own fresh Object.
 */
package unnamed;

public final class NullValue extends ValueWrapper {
    public static final NullValue NULL = new NullValue(new Object());

    public NullValue(Object obj) {
        super(obj);
    }
}
