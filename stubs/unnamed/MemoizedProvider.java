// Adapter: dagger.internal.DoubleCheck (of = DoubleCheck.provider, new = DoubleCheck.lazy).
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scoped bindings: of wraps a factory so it builds its object once. The constructor form is the
 * Lazy that createCoreRepository hands out for a binding it does not want to build yet.
 */
public final class MemoizedProvider<T> implements tx5<T>, Lazy<T> {
    private final Lazy<T> lazy;

    public MemoizedProvider(Provider<T> provider) {
        this.lazy = DoubleCheck.lazy(provider);
    }

    public static <T> tx5<T> of(Provider<T> provider) {
        Provider<T> scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }

    @Override
    public T get() {
        return lazy.get();
    }
}
