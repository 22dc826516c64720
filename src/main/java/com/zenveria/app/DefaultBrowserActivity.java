/*
 * Final activity class that inherits all behavior from BrowserActivity unchanged.
 */
package com.zenveria.app;

import com.zenveria.app.browser.BrowserActivity;

public final class DefaultBrowserActivity extends BrowserActivity {
}
