package com.zenveria.app.js;

/**
 * The text-reflow setting a WebView client is built with: reflow text to the screen width when
 * the page is zoomed. Stored by the client.
 */
public final class TextReflow {
    public TextReflow(boolean enabled) {
    }
}
