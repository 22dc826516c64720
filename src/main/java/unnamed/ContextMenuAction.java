/*
 * Lists the link or entry actions a context menu can offer, in declaration order.
 */
package unnamed;

public enum ContextMenuAction {
    NEW_TAB,
    BACKGROUND_TAB,
    INCOGNITO_TAB,
    SHARE,
    COPY_LINK,
    REMOVE,
    EDIT
}
