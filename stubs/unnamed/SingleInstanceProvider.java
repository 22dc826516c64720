// Adapter: dagger.internal.SingleCheck (of = SingleCheck.provider).
package unnamed;

import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * A reusable binding: built at most once, without DoubleCheck's locking.
 */
public final class SingleInstanceProvider {
    private SingleInstanceProvider() {
    }

    public static <T> tx5<T> of(Provider<T> provider) {
        Provider<T> checked = SingleCheck.provider(provider);
        return checked::get;
    }
}
