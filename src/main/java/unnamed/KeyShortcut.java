package unnamed;

/**
 * The browser's keyboard shortcuts (BrowserActivity.onKeyUp). ALT_0 to ALT_9 must stay in order:
 * the presenter picks the tab from the ordinal.
 */
public enum KeyShortcut {
    CTRL_F,
    CTRL_T,
    CTRL_W,
    CTRL_TAB,
    CTRL_SHIFT_TAB,
    CTRL_Q,
    CTRL_R,
    SEARCH,
    ALT_0,
    ALT_1,
    ALT_2,
    ALT_3,
    ALT_4,
    ALT_5,
    ALT_6,
    ALT_7,
    ALT_8,
    ALT_9
}
