package unnamed;

/** The row under the search bar with the page's buttons: the page menu (PageMenu). */
public final class Holder {
    private Holder() {
    }

    public static void render(int changed, SearchState config, BrowserPresenter presenter, Composer composer) {
        PageMenu.button(presenter, p53.unwrap(composer), 0);
    }
}
