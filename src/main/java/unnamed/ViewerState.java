package unnamed;

/**
 * Whether the selected tab can go back (totalPages) and forward (currentPage); the edge swipe
 * offers only what is possible. The names are the ones the callers use.
 */
public final class ViewerState {
    public final Boolean totalPages;
    public final Boolean currentPage;

    public ViewerState(Boolean totalPages, Boolean currentPage) {
        this.totalPages = totalPages;
        this.currentPage = currentPage;
    }
}
