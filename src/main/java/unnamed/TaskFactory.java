package unnamed;

/**
 * Each create call pulls resolverScope and dispatchers from dependencies again.
 */
public final class TaskFactory {
    public final Dependencies dependencies;

    public TaskFactory(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public final StorageHolder create(Action action) {
        Dependencies dependencies = this.dependencies;
        return new StorageHolder((ResolverScope) dependencies.resolverScope.get(), (DispatcherSet) dependencies.dispatchers.get(), action);
    }
}
