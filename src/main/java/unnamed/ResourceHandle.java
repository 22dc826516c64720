/*
 * Ties a coroutine scope holder to AutoCloseable: close passes the holder to FloatFormatter.cancel
 * with a null argument, and the holder also serves as delegate. The getClass call makes a null
 * holder throw at construction.
 */
package unnamed;

public final class ResourceHandle implements AutoCloseable, CoroutineScope {
	public final CoroutineScopeHolder holder;

	public ResourceHandle(CoroutineScopeHolder holder) {
		holder.getClass();
		this.holder = holder;
	}

	@Override
	public void close() {
		FloatFormatter.cancel(this.holder, null);
	}

	@Override
	public CoroutineScopeHolder getDelegate() {
		return this.holder;
	}
}
