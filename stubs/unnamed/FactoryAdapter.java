// Adapter: dagger.internal.Providers.asDaggerProvider (a javax.inject.Provider seen as a Dagger provider).
package unnamed;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Lets a plain javax.inject.Provider stand where the graph wants a Dagger provider.
 */
public final class FactoryAdapter<T> implements tx5<T> {
    private final Provider<T> provider;

    public FactoryAdapter(javax.inject.Provider<T> provider) {
        this.provider = Providers.asDaggerProvider(provider);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
