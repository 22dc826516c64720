package unnamed;

/**
 * Three-input bindings of the browser activity, by case id (case 4: the suggestion source; case 8: the tab model).
 */
public final class TripleFactory implements tx5 {
    public final tx5 p1;
    public final tx5 p2;
    public final tx5 p3;
    public final byte id;

    public TripleFactory(tx5 p1, tx5 p2, tx5 p3, byte id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 4:
                // The suggestion source: the app graph's suggestion provider (searchSuggestions),
                // which already holds the dispatchers and logger it fetches with.
                return p3.get();
            case 8:
                // the session and the tab list are handed on as providers
                return new TabModel((SettingsStore) p1.get(), p2, p3);
            default:
                throw new IllegalStateException("Binding " + id + " is not written yet");
        }
    }
}
