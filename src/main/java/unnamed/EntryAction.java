package unnamed;

/** An entry's rename or removal (MenuActionRunnable codes 15 and 16). */
public enum EntryAction {
    RENAME,
    REMOVE
}
