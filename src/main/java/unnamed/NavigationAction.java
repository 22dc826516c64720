package unnamed;

/**
 * A keyboard shortcut pressed in the browser window.
 */
public final class NavigationAction {
    public final KeyShortcut shortcut;

    public NavigationAction(KeyShortcut shortcut) {
        this.shortcut = shortcut;
    }
}
