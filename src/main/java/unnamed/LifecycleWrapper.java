/*
 * Passes a LifecycleSource straight to WrapperBase and adds no behavior of its own.
 */
package unnamed;

public final class LifecycleWrapper extends WrapperBase {
    public LifecycleWrapper(final LifecycleSource source) {
        super(source);
    }
}
