package unnamed;

/** A web app's menu item's action (WebAppMenuContent): an ActionRef on the page, or OpenInBrowserAction. */
public interface MenuActionType {
}
