package com.zenveria.app.js;

import android.net.Uri;

/**
 * The element-hiding script's URL check (WebFilterBridge's urlValidator): the script hides
 * elements on web pages only, so a page that is not http or https gets no selectors.
 */
public final class ElementHiding {

    public final boolean isIgnored(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
