package unnamed;

/** Where a result opens, or its share (MenuActionRunnable codes 24 to 28 and the default). */
public enum ResultType {
    NEW_TAB,
    BACKGROUND_TAB,
    INCOGNITO_TAB,
    OTHER_WINDOW,
    SHARE
}
