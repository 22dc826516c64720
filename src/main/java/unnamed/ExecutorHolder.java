package unnamed;

/**
 * Keeps a browser window's workspace listener registered until close (onDestroy).
 */
public final class ExecutorHolder implements AutoCloseable {
    public final Poller poller;

    public ExecutorHolder(Poller poller) {
        this.poller = poller;
    }

    @Override
    public final void close() {
        WorkspaceRegistry.listeners.remove(poller);
    }
}
