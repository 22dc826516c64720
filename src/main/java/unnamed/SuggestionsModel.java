package unnamed;

/**
 * The address field's search suggestions, over the suggestion source binding (ProviderWrapper);
 * the browser screen is handed it and does not show suggestions yet.
 */
public final class SuggestionsModel {
    public SuggestionsModel(Object source) {
    }
}
