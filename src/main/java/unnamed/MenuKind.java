package unnamed;

/** What a web app's menu item (ActionRef) does to the shown page. */
public enum MenuKind {
    COPY_LINK,
    SHARE,
    FIND
}
