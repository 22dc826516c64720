/*
 * A second final BrowserActivity subclass that adds no members of its own.
 */
package com.zenveria.app;

import com.zenveria.app.browser.BrowserActivity;

public final class SecondWindowActivity extends BrowserActivity {
}
