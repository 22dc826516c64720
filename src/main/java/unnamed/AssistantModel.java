package unnamed;

/**
 * The browser screen's assistant panel model (aiChatModel); the screen is handed it and has no
 * assistant panel yet.
 */
public final class AssistantModel {
    public AssistantModel() {
    }
}
