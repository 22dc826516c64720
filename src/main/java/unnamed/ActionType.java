package unnamed;

/** How an entry opens (MenuActionRunnable codes 8, 17 and 27). */
public enum ActionType {
    VIEW,
    NEW_TAB,
    BACKGROUND_TAB
}
