package unnamed;

/**
 * The app theme the user picked. ThemableActivity.applyTheme switches on the ordinal: 0 light,
 * 1 and 2 dark, 3 follows the system, so the order must stay as it is.
 */
public enum ThemeMode {
    LIGHT,
    DARK,
    BLACK,
    SYSTEM
}
