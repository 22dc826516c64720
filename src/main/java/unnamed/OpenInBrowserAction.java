package unnamed;

/** The web app's menu item that opens the shown page in the browser. */
public final class OpenInBrowserAction implements MenuActionType {
    public static final OpenInBrowserAction INSTANCE = new OpenInBrowserAction();

    private OpenInBrowserAction() {
    }
}
