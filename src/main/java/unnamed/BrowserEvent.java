package unnamed;

/** An event the browser's presenter takes (BrowserPresenter.onEvent): a page-menu click, a tab to close. */
public interface BrowserEvent {
}
