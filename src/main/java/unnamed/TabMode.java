package unnamed;

/**
 * How a tab is shown (a tab falls back to NORMAL when the window is paused).
 */
public enum TabMode {
    NORMAL
}
