package unnamed;

/**
 * How a tab is shown: NORMAL, or FULLSCREEN while a page shows a video full screen (a tab falls
 * back to NORMAL when the window is paused).
 */
public enum TabMode {
    NORMAL,
    FULLSCREEN
}
