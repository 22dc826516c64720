package unnamed;

/** Which tabs a close closes (MenuActionRunnable codes 0 to 2). */
public enum TabCloseMode {
    CLOSE_CURRENT,
    CLOSE_OTHERS,
    CLOSE_ALL
}
