package unnamed;

/**
 * What an intent asks the browser to do (EventAdapter.extractAction).
 */
public final class OpenIntentAction {
    public final BrowserAction action;

    public OpenIntentAction(BrowserAction action) {
        this.action = action;
    }
}
