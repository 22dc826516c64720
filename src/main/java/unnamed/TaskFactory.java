/*
 * Builds a storage holder for each action. Each call to create fetches a coroutine scope and
 * dispatchers from the dependency factory's providers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class TaskFactory {
    public final DependencyFactory dependencies;

    public TaskFactory(DependencyFactory dependencies) {
        this.dependencies = dependencies;
    }

    public final StorageHolder create(Action action) {
        DependencyFactory dependencies = this.dependencies;
        return new StorageHolder((CoroutineScope) dependencies.p0.get(), (CoroutineDispatchers) dependencies.p1.get(), action);
    }
}
