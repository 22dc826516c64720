package unnamed;

/**
 * The app theme setting. Ordinals matter: applyTheme and the Compose theme switch on them (1 and 2
 * are both dark, 2 with a black background; 3 follows the system).
 */
public enum ThemeMode {
    LIGHT,
    DARK,
    BLACK,
    SYSTEM
}
