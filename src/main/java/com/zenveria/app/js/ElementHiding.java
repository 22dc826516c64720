package com.zenveria.app.js;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Element-hiding ("cosmetic") rules from the filter lists: CSS selectors per site, and generic
 * selectors that apply everywhere when the page has a matching class or id.
 */
public final class ElementHiding {
    public final Map<String, List<String>> siteSelectors;
    public final List<String> genericSelectors;

    public ElementHiding(Map<String, List<String>> siteSelectors, List<String> genericSelectors) {
        this.siteSelectors = siteSelectors;
        this.genericSelectors = genericSelectors;
    }

    public ElementHiding() {
        this(Collections.emptyMap(), Collections.emptyList());
    }
}
