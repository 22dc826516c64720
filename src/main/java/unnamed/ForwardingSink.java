/*
 * Passes each NodeEvent to its target until stopped is set, after which events are dropped, and
 * always reports itself enabled.
 */
package unnamed;

public final class ForwardingSink extends ActionBase implements KeyedElement, EventHandler {
    public EventTarget target;
    public boolean stopped;

    @Override
    public final Object getKey() {
        return PolicyKind.REFERENTIAL;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void handle(NodeEvent event) {
        if (this.stopped) {
            return;
        }
        this.target.dispatch(event);
    }
}
