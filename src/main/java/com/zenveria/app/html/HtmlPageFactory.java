package com.zenveria.app.html;

import unnamed.il1;

public interface HtmlPageFactory {
    /**
     * Takes a continuation and returns Object, so the compiler does not check the page type.
     */
    Object createPage(il1 continuation);
}
