/*
 * Produces a page through a suspending call that takes a continuation.
 */
package com.zenveria.app.html;

import kotlin.coroutines.Continuation;

public interface HtmlPageFactory {
    Object createPage(Continuation continuation);
}
