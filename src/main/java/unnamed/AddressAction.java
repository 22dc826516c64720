package unnamed;

/**
 * The text submitted in the toolbar's address field, and where words are searched.
 */
public final class AddressAction {
    public final String text;
    public final String searchUrl;

    public AddressAction(String text, String searchUrl) {
        this.text = text;
        this.searchUrl = searchUrl;
    }
}
