// Adapter: dagger.internal.InstanceFactory (of = InstanceFactory.create).
package unnamed;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * A binding for an object the graph is given rather than builds (the application, the build
 * info, the incognito flag, the task factory).
 */
public final class InstanceProvider<T> implements tx5<T> {
    private final Factory<T> factory;

    private InstanceProvider(Factory<T> factory) {
        this.factory = factory;
    }

    /**
     * The binding of an absent optional instance (InstanceFactory.createNullable(null)).
     */
    public static final InstanceProvider EMPTY = new InstanceProvider<>(InstanceFactory.createNullable(null));

    public static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(InstanceFactory.create(instance));
    }

    @Override
    public T get() {
        return factory.get();
    }
}
