/*
 * Adds no behaviour of its own; the delegate goes straight to DelegatingWrapper.
 */
package unnamed;

public final class ScopedWrapper extends DelegatingWrapper {
    public ScopedWrapper(WrapperDelegate delegate) {
        super(delegate);
    }
}
