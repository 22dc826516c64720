package unnamed;

/** The row under the search bar with the page's buttons: the tab count (the tab switcher) and the page menu (PageMenu). */
public final class Holder {
    private Holder() {
    }

    public static void render(int changed, SearchState config, BrowserPresenter presenter, Composer composer) {
        TabSwitcherContents.pageButtons(config, presenter, p53.unwrap(composer), 0);
    }
}
