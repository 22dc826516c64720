package unnamed;

/**
 * The browser screen's assistant panel model (aiChatModel), over the app's preference store;
 * the screen is handed it and has no assistant panel yet.
 */
public final class AssistantModel {
    public final tx5 preferences;

    public AssistantModel(tx5 preferences) {
        this.preferences = preferences;
    }
}
