package unnamed;

/** One row of the player's overflow menu: its icon, label, whether it shows as on, and its action. */
public final class PlayerMenuItem {
    public final Integer icon;
    public final String label;
    public final boolean checked;
    public final Action action;

    public PlayerMenuItem(Integer icon, String label, boolean checked, Action action) {
        this.icon = icon;
        this.label = label;
        this.checked = checked;
        this.action = action;
    }
}
