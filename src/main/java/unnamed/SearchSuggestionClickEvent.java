/*
 * Event value that carries one LabelProvider; its equality, hash code and text all follow that
 * provider.
 */
package unnamed;

public final class SearchSuggestionClickEvent implements SearchEvent {
    public final LabelProvider webPage;

    public SearchSuggestionClickEvent(LabelProvider webPage) {
        // Rejects null by throwing NullPointerException, so webPage is never null.
        webPage.getClass();
        this.webPage = webPage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchSuggestionClickEvent)) {
            return false;
        }
        SearchSuggestionClickEvent other = (SearchSuggestionClickEvent) o;
        // Events with equal providers are equal even if they are different objects.
        if (!Intrinsics.areEqual(webPage, other.webPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return webPage.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchSuggestionClick(webPage=" + webPage + ")";
    }
}
