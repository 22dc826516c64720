package unnamed;

/** A web app's menu item that acts on the shown page (MenuKind). */
public final class ActionRef implements MenuActionType {
    public final MenuKind kind;

    public ActionRef(MenuKind kind) {
        this.kind = kind;
    }
}
