/*
 * Gives each thread its own value, created by the supplier on that thread's first get().
 */
package unnamed;

public final class ThreadLocalSupplier extends ThreadLocal {
    public final ValueFactory supplier;

    public ThreadLocalSupplier(final ValueFactory supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        return this.supplier.get();
    }
}
