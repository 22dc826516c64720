package unnamed;

/** What a delete removes (MenuActionRunnable codes 3 and 4). */
public enum DeleteMode {
    DELETE_ALL,
    DELETE
}
