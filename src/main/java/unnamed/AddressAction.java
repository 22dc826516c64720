package unnamed;

/**
 * The text submitted in the toolbar's address field, and the engine that searches words.
 */
public final class AddressAction {
    public final String text;
    public final SearchEngine engine;

    public AddressAction(String text, SearchEngine engine) {
        this.text = text;
        this.engine = engine;
    }
}
