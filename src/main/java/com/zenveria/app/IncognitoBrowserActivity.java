package com.zenveria.app;

import com.zenveria.app.browser.BrowserActivity;

/**
 * Browser activity for incognito browsing.
 *
 * @see BrowserActivity
 */
public final class IncognitoBrowserActivity extends BrowserActivity {

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Assigned in the static block; every reader sees zero.
     */
    public static final int DEFAULT_FLAGS;
}
