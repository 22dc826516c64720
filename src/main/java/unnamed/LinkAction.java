package unnamed;

/** The link menu's actions on a long-pressed link (MenuActionRunnable codes 18 to 23). */
public enum LinkAction {
    NEW_TAB,
    BACKGROUND_TAB,
    INCOGNITO_TAB,
    SHARE,
    COPY_LINK,
    REMOVE
}
