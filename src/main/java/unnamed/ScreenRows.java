package unnamed;

/**
 * The rows the browser screen's body draws above the toolbar (top, bar) and below the page
 * (bottom), spelled Checks.render, ku3.render and Closeables.render by the body (names the build
 * gives to adapters). The first commit's bodies for them are not in the tree: the top row holds the
 * tools dialogs while one is open, the bottom row the find bar while find in page is open.
 */
public final class ScreenRows {
    private ScreenRows() {
    }

    public static void top(int changed, SearchState config, BrowserPresenter presenter, Composer composer) {
        presenter.tools.render(p53.unwrap(composer), 0);
    }

    public static void bar(int changed, SearchState config, BrowserPresenter presenter, Composer composer) {
    }

    public static void bottom(int changed, SearchState config, BrowserPresenter presenter, Composer composer) {
        FindBar.render(presenter.findInPage, p53.unwrap(composer), 0);
    }
}
