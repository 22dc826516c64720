/*
 * Passes each event to handler, then calls consume on it; handler must be set before the first
 * event.
 */
package unnamed;

public final class ActionRecorder extends ActionBase implements EventListener {

    public Callback2 handler;
    @Override
    public final void onEvent(Event event) {
        handler.invoke(event);
        event.consume();
    }
}
