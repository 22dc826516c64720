/*
 * Queues a deferred invalidation on a ComposeHostView: the first call to scheduleInvalidation adds
 * a listener to the view's endApplyListeners, and the scheduled flag keeps later calls from adding
 * it again.
 */
package unnamed;

public final class InvalidationScheduler {
    public final NodeTracker tracker;
    public final ComposeHostView hostView;
    public final MapData invalidatedNodes;
    public final MapData scheduledNodes;
    public boolean scheduled;

    public InvalidationScheduler(final NodeTracker tracker, final ComposeHostView hostView) {
        super();
        this.tracker = tracker;
        this.hostView = hostView;
        final MapData empty = ScatterSets.EMPTY;
        this.invalidatedNodes = new MapData();
        this.scheduledNodes = new MapData();
    }

    // Registers a one-time listener that runs the invalidation once changes are applied.
    public final void scheduleInvalidation() {
        // Once scheduled is true, further calls do nothing until the flag is cleared.
        if (!scheduled) {
            // The contains check prevents a duplicate entry if the flag was cleared while the
            // listener was still registered.
            final MethodReference action = new MethodReference(0, this, InvalidationScheduler.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 12);
            final ListenerVector listeners = hostView.endApplyListeners;
            if (!listeners.contains(action)) {
                listeners.add(action);
            }
            scheduled = true;
        }
    }
}
