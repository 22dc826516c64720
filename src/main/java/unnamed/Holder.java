package unnamed;

/** The row under the search bar with the page's buttons (PageButtons). */
public final class Holder {
    private Holder() {
    }

    public static void render(int changed, SearchState config, BrowserPresenter presenter, Composer composer) {
        PageButtons.menu(presenter, p53.unwrap(composer), 0);
    }
}
