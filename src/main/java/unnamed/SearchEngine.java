package unnamed;

/**
 * A search engine the address field can search with: its name and its search address, where %s
 * stands for the query (AddSearchEngine adds one by name and address).
 */
public final class SearchEngine {
    public final String name;
    public final String url;

    public SearchEngine(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
