package unnamed;

/**
 * One built-in filter list (DefaultFilterLists.defaults); toSource makes the entry that is stored
 * in lists.json for it.
 */
public final class FilterListItem {
    public final String url;

    public FilterListItem(String url) {
        this.url = url;
    }

    public final CacheLoadState toSource() {
        return new CacheLoadState(url);
    }
}
